/*
 * Builds the list adapter for a plan's documents, where each row shows a document's title and
 * image and reports taps to the caller. getAdapter returns an adapter that starts with an empty
 * list and uses m_row_download_plans_document for every view type. Each row is wrapped in a view
 * holder that carries the caller's callback.
 */
package com.renrotix.mmodules.downloadplans.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.downloadplans.R
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlanDocument
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MDownloadPlanDocumentAdapter {
    fun getAdapter(goToItemView: (MDownloadPlanDocument) -> Unit): MRecyclerViewAdapter<MDownloadPlanDocument> {

        return object: MRecyclerViewAdapter<MDownloadPlanDocument>(listOf()) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MDownloadPlanDocumentViewHolder(view, goToItemView)
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_download_plans_document
        }
    }

    inner class MDownloadPlanDocumentViewHolder(
        private val rowView: View,
        val goToItemView: (MDownloadPlanDocument) -> Unit
    ): MViewHolder(rowView),
        MViewHolder.Binder<MDownloadPlanDocument> {
        /**
         * Views are looked up once per holder, not on every bind.
         */
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)
        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)

        override fun bind(entity: MDownloadPlanDocument) {
            tvTitle.text = entity.title

            // The progress bar is passed along with the image view while the document image loads.
            MAppImageLoader.load(ivImg, pbImg, entity.image)

            // The listener is replaced on every bind, so a recycled row reports the document it
            // currently shows.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        override fun bind(entity: MDownloadPlanDocument, position: Int) {
        }
    }
}
