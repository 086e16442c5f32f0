/*
 * Provides the recycler adapter for service search results. The adapter begins with no items,
 * inflates the service row for every view type and builds a ServiceViewHolder per row with the
 * caller's callback. Each bind shows the service name and sends that service to the callback when
 * the row is tapped.
 */
package com.renrotix.mmodules.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class ServicesAdapter {

    fun getAdapter(action: (MService) -> Unit) : MRecyclerViewAdapter<MService> {
        return object : MRecyclerViewAdapter<MService>(emptyList()){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_service_search
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return ServiceViewHolder(view, action)
            }

        }
    }

    class ServiceViewHolder(
        private val rowView: View, val action: (MService) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<MService> {

        private val tvService: TextView? = rowView.findViewById(R.id.tvService)


        override fun bind(entity: MService) {
            tvService?.text = entity.name


            // Replacing the listener on every bind keeps a recycled row's tap tied to the service
            // it currently shows.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        override fun bind(entity: MService, position: Int) {
        }
    }
}
