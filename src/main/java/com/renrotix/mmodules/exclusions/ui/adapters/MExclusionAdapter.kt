/*
 * Builds the exclusion list adapter: getAdapter returns an anonymous MRecyclerViewAdapter that
 * starts with an empty list, inflates row_m_exclusion for every view type and wraps each row in an
 * MExclusionViewHolder. The holder shows the entity's title and sends row taps to the caller's
 * callback.
 */
package com.renrotix.mmodules.exclusions.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.exclusions.R
import com.renrotix.mmodules.exclusions.data.MExclusion
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MExclusionAdapter {

    fun getAdapter(action: (entity: MExclusion) -> Unit): MRecyclerViewAdapter<MExclusion> {

        return object: MRecyclerViewAdapter<MExclusion>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_exclusion

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MExclusionViewHolder(view, action)
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the MExclusionAdapter that created it.
     */
    inner class MExclusionViewHolder(
        private val rowView: View,
        val action: (entity: MExclusion) -> Unit
    ): MViewHolder(rowView), MViewHolder.Binder<MExclusion> {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        override fun bind(entity: MExclusion) {
            tvTitle.text = entity.title

            // The listener is set again on every bind and replaces the one from the row's earlier
            // use, so a recycled row passes its current entity to action.
            rowView.setOnClickListener { action.invoke(entity) }
        }

        override fun bind(entity: MExclusion, position: Int) {
        }
    }
}
