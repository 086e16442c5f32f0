/*
 * Feeds MSpecialty items to a RecyclerView through MRecyclerViewAdapter, using one row layout for
 * every viewType.
 */
package com.renrotix.mmodules.mhealth.providers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.v4.mcore.domain.MSpecialty
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MSpecialtyAdapter(private val fragment: MProviderDetailFragment,
                        list: List<MSpecialty>
):
    MRecyclerViewAdapter<MSpecialty>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_m_specialty
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // The holder is a fragment inner class, so a row tap can call the fragment's navigation
        // for that specialty.
        return fragment.MSpecialtyViewHolder(view)
    }
}
