/*
 * Builds the RecyclerView adapter for rest entries. getAdapter returns an adapter that starts
 * empty, inflates the row layout and wraps each row in a view holder that carries the caller's
 * click action. The holder fills in the title and the reformatted creation date and passes taps on
 * the whole row to that action.
 */
package com.renrotix.mmodules.tortalia.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.tortalia.R
import com.renrotix.mmodules.tortalia.data.MTortaLia
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MTortaLiaAdapter {

    fun getAdapter(action: (MTortaLia) -> Unit): MRecyclerViewAdapter<MTortaLia> {
        return object :
            MRecyclerViewAdapter<MTortaLia>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_medical_rest
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MTortaLiaViewHolder(
                    view,
                    action
                )
            }
        }
    }

    inner class MTortaLiaViewHolder(
        private val rowView: View,
        val action: (MTortaLia) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MTortaLia> {

        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val tvDate = rowView.findViewById<TextView>(R.id.tvDate)

        override fun bind(entity: MTortaLia) {
            // For an entity with id 12, the title reads "Descanso Nº 12".
            tvTitle.text = "Descanso Nº ${entity.id}"
            // Reorders the stored date to day/month/year. Both patterns use HH, so the 24-hour
            // value is copied unchanged.
            tvDate.text = entity.dateCreated.mFormatDate("yyyy-MM-dd HH:mm:ss","dd/MM/yyyy HH:mm:ss")

            // The listener is set again on every bind, so a recycled row drops its old listener
            // and reports the entity it was bound to last.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        /**
         * The position overload does nothing, and all binding happens in the single-argument bind.
         */
        override fun bind(entity: MTortaLia, position: Int) {}
    }

}
