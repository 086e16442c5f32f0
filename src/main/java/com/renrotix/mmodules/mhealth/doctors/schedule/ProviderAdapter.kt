/*
 * Lists the chosen providers by inflating m_row_schedule for every row and binding it through the
 * fragment's inner MScheduleViewHolder; the fragment swaps in new items through update after the
 * provider picker returns.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class ProviderAdapter(
    private val fragment: MDoctorScheduleFragment,
    private val list: List<MScheduleItem>
) : MRecyclerViewAdapter<MScheduleItem>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.m_row_schedule

    /**
     * Needs the fragment reference because MScheduleViewHolder is an inner class; viewType is
     * ignored since every row shares one layout.
     */
    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder = fragment.MScheduleViewHolder(view)
}
