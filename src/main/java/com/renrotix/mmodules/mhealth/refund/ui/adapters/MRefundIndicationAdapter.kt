/*
 * Builds a display-only RecyclerView adapter for refund indications. It starts with an empty list,
 * inflates row_m_refund_indication for every view type, and creates holders with no click
 * callback. Each holder finds its image and text views once. Its single-argument bind loads the
 * image and shows the entity's title in the description view.
 */
package com.renrotix.mmodules.mhealth.refund.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.mmodules.mhealth.refund.data.MRefundIndication
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MRefundIndicationAdapter {

    fun getAdapter(): MRecyclerViewAdapter<MRefundIndication> =
        object : MRecyclerViewAdapter<MRefundIndication>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_refund_indication
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MRefundViewHolder(view)
        }

    inner class MRefundViewHolder(
        rowView: View,
    ) : MViewHolder(rowView), MViewHolder.Binder<MRefundIndication> {
        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val tvDescription: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: MRefundIndication) {
            // This row has no progress bar, so only the image view is passed to MAppImageLoader.
            MAppImageLoader.load(ivImg, entity.image)
            tvDescription.text = entity.title
        }

        override fun bind(entity: MRefundIndication, position: Int) {}
    }

}
