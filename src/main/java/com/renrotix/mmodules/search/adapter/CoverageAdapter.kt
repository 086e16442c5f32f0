/*
 * Builds the recycler adapter for coverage search results. getAdapter returns an adapter that
 * starts with no items, inflates the same coverage row for every view type and wraps each row in a
 * CoverageViewHolder holding the caller's callback. The holder looks up its three text views once,
 * then on each bind fills them from one coverage and routes row taps to the callback.
 */
package com.renrotix.mmodules.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class CoverageAdapter {

    fun getAdapter(action: (MCoverage) -> Unit): MRecyclerViewAdapter<MCoverage> =
        object : MRecyclerViewAdapter<MCoverage>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_coverage_search

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                CoverageViewHolder(view, action)
        }

    class CoverageViewHolder(
        private val rowView: View, val action: (MCoverage) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<MCoverage> {


        private var tvTitle: TextView? = rowView.findViewById(R.id.tvTitle)
        private var tvClinic: TextView? = rowView.findViewById(R.id.tvClinic)
        private var tvDeductible: TextView? = rowView.findViewById(R.id.tvDeductible)

        override fun bind(entity: MCoverage) {
            tvTitle?.text = entity.type
            tvClinic?.text = entity.provider
            // The deductible follows a fixed label through a string template, so a null value
            // would show as the text null.
            tvDeductible?.text = "Deducible: ${entity.deducible}"


            // Each bind sets a new listener that replaces the one from the row's previous item, so
            // a tap reports the coverage now shown.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        override fun bind(entity: MCoverage, position: Int) {
        }
    }
}
