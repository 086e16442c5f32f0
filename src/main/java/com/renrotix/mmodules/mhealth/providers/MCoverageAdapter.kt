/*
 * Feeds MCoverage items to a RecyclerView through the shared MRecyclerViewAdapter base, inflating
 * every row from one layout whatever the viewType.
 */
package com.renrotix.mmodules.mhealth.providers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MCoverageAdapter(private val fragment: MProviderDetailFragment,
                       list: List<MCoverage>
):
    MRecyclerViewAdapter<MCoverage>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_m_coverage
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // Row holders are inner classes of the fragment, so each holder can reach that fragment's
        // view model.
        return fragment.MCoverageViewHolder(view)
    }
}
