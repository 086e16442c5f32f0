/*
 * Builds a display-only adapter for exclusion sections: getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts with an empty list and uses row_m_exclusion_content for every
 * view type. Each MExclusionContentViewHolder shows one section's identifier and description.
 */
package com.renrotix.mmodules.exclusions.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.exclusions.R
import com.renrotix.mmodules.exclusions.data.MExclusionSection
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MExclusionContentAdapter {

    fun getAdapter(): MRecyclerViewAdapter<MExclusionSection> {
        return object: MRecyclerViewAdapter<MExclusionSection>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_exclusion_content

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MExclusionContentViewHolder(view)
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the enclosing MExclusionContentAdapter, and
     * it takes no callback.
     */
    inner class MExclusionContentViewHolder(rowView: View):
        MViewHolder(rowView), MViewHolder.Binder<MExclusionSection> {

        private val tvIndex: TextView = itemView.findViewById(R.id.tvIndex)
        private val tvContent: TextView = itemView.findViewById(R.id.tvContent)

        /**
         * Both text views are overwritten on every bind, so a recycled row never shows the
         * previous section's text; the rows get no click listener.
         */
        override fun bind(entity: MExclusionSection) {
            tvIndex.text = entity.identifier
            tvContent.text = entity.description
        }

        override fun bind(entity: MExclusionSection, position: Int) {

        }
    }
}
