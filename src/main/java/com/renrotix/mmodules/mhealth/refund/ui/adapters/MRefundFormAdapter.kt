/*
 * Builds RecyclerView adapters for downloadable refund forms. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts empty, inflates row_m_refund_form for every view type, and
 * creates a RefundFormViewHolder that carries the caller's click callback. The holder looks up its
 * views once at construction. Its single-argument bind fills the title and image and wires the row
 * click.
 */
package com.renrotix.mmodules.mhealth.refund.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.mmodules.mhealth.refund.data.MRefundDownloadForm
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MRefundFormAdapter {

    /**
     * The same action lambda is handed to every holder, so it receives whichever form was last
     * bound to the tapped row.
     */
    fun getAdapter(action: (MRefundDownloadForm) -> Unit ): MRecyclerViewAdapter<MRefundDownloadForm> =
        object : MRecyclerViewAdapter<MRefundDownloadForm>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_refund_form
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                RefundFormViewHolder(view, action)
        }

    inner class RefundFormViewHolder(
        private val rowView: View,
        val action: (MRefundDownloadForm) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MRefundDownloadForm> {
        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: MRefundDownloadForm) {
            tvTitle.text = entity.title
            MAppImageLoader.load(ivImg,pbImg,entity.image)
            rowView.setOnClickListener { action(entity) }
        }
        /**
         * Left empty, so binding through this overload leaves the row unchanged.
         */
        override fun bind(entity: MRefundDownloadForm, position: Int) {}
    }

}
