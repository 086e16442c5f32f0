/*
 * Builds the RecyclerView adapter for a list of MFunctionality rows and the holder that binds each
 * one. getAdapter returns an anonymous MRecyclerViewAdapter that starts with an empty list,
 * inflates row_m_medical_rest_functionality for every view type and creates one holder per row
 * view. Each holder captures the click callback given to getAdapter. On bind, it paints the row
 * background, sets the title, starts the image load and wires the row click to that callback.
 */
package com.renrotix.mmodules.tortalia.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.tortalia.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MTortaLiaFunctionalityAdapter {
    /**
     * Each call returns a new adapter, and every holder that adapter creates shares the same
     * action.
     */
    fun getAdapter(action: (MFunctionality) -> Unit): MRecyclerViewAdapter<MFunctionality> {
        return object : MRecyclerViewAdapter<MFunctionality>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_medical_rest_functionality
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                // viewType is ignored, so every row gets the same holder type.
                return MTortaLiaFunctionalityViewHolder(view, action)
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the enclosing
     * MTortaLiaFunctionalityAdapter instance.
     */
    inner class MTortaLiaFunctionalityViewHolder(
        private val rowView: View,
        val action: (MFunctionality) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {

        private val container = rowView.findViewById<ConstraintLayout>(R.id.container)
        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)

        override fun bind(entity: MFunctionality) {
            val rgb = entity.color
            val validColor = rgb.mValidColor(rowView.context)
            container.setBackgroundColor(validColor)

            tvTitle.text = entity.name

            MAppImageLoader.load(
                imageView = ivImg,
                view = pbImg,
                path = entity.img
            )
            // The listener is replaced on each bind, so a recycled row reports the entity it is
            // showing now, not one it showed earlier.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        // The position is not needed to bind this row.
        override fun bind(entity: MFunctionality, position: Int) {
        }
    }
}
