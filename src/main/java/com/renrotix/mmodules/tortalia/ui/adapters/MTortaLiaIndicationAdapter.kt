/*
 * Builds the RecyclerView adapter for MTortaLiaIndication rows. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts empty, inflates row_m_medical_rest_indication for every view
 * type and wraps each row view in a holder. On bind, the holder starts loading the entity's image
 * into ivImg and shows its title, and the rows have no click handling.
 */
package com.renrotix.mmodules.tortalia.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.tortalia.R
import com.renrotix.mmodules.tortalia.data.MTortaLiaIndication
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MTortaLiaIndicationAdapter {
    fun getAdapter(): MRecyclerViewAdapter<MTortaLiaIndication> {
        return object : MRecyclerViewAdapter<MTortaLiaIndication>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_medical_rest_indication
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                // viewType is ignored, and the holder takes no callback.
                return MTortaLiaIndicationViewHolder(view)
            }
        }
    }

    inner class MTortaLiaIndicationViewHolder(
        rowView: View
    ) : MViewHolder(rowView), MViewHolder.Binder<MTortaLiaIndication> {

        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val tvDescription = rowView.findViewById<TextView>(R.id.tvDescription)

        override fun bind(entity: MTortaLiaIndication) {
            // Unlike the functionality rows, no extra view is passed to the loader here.
            MAppImageLoader.load(
                imageView = ivImg,
                path = entity.image
            )
            tvDescription.text = entity.title
        }

        // The position is not needed to bind this row.
        override fun bind(entity: MTortaLiaIndication, position: Int) {
        }
    }
}
