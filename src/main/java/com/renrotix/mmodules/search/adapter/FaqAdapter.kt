/*
 * Supplies the recycler adapter for FAQ search results. The adapter starts empty, uses one row
 * layout whatever the view type, and creates an FaqViewHolder per row with the caller's callback.
 * Binding writes the question into the row and makes a tap anywhere on the row pass that FAQ to
 * the callback.
 */
package com.renrotix.mmodules.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class FaqAdapter {

    fun getAdapter(action: (MFaq) -> Unit): MRecyclerViewAdapter<MFaq> =
        object : MRecyclerViewAdapter<MFaq>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_faq_search

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = FaqViewHolder(view, action)
        }

    class FaqViewHolder(
        private val rowView: View, val action: (MFaq) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<MFaq> {

        /**
         * Looked up once per holder; if the layout lacks this id it stays null, and bind then
         * skips the text.
         */
        private val tvQuestion: TextView? = rowView.findViewById(R.id.tvQuestion)

        override fun bind(entity: MFaq) {
            tvQuestion?.text = entity.question


            rowView.setOnClickListener {
                action(entity)
            }
        }

        override fun bind(entity: MFaq, position: Int) {
        }
    }
}
