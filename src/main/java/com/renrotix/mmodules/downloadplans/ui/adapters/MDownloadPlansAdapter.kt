/*
 * Builds the list adapter for download plans, where each row shows a plan's title and image. The
 * adapter starts with an empty list and uses m_row_download_plans for every view type. The landing
 * fragment passes the tap callback, which either opens the plan's link or shows its documents,
 * depending on the plan type.
 */
package com.renrotix.mmodules.downloadplans.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.downloadplans.R
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlan
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MDownloadPlansAdapter {
    fun getAdapter(goToItemView: (MDownloadPlan) -> Unit): MRecyclerViewAdapter<MDownloadPlan> {

        return object: MRecyclerViewAdapter<MDownloadPlan>(listOf()) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MDownloadPlansViewHolder(view, goToItemView)
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_download_plans
        }
    }

    inner class MDownloadPlansViewHolder(
        private val rowView: View,
        val goToItemView: (MDownloadPlan) -> Unit
    ): MViewHolder(rowView),
        MViewHolder.Binder<MDownloadPlan> {
        /**
         * Views are looked up once per holder, not on every bind.
         */
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)

        override fun bind(entity: MDownloadPlan) {
            tvTitle.text = entity.title

            // The progress bar is passed along with the image view while the plan image loads.
            MAppImageLoader.load(ivImg, pbImg, entity.image)

            // The listener is replaced on every bind, so a recycled row reports the plan it
            // currently shows.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        override fun bind(entity: MDownloadPlan, position: Int) {
        }
    }
}
