/*
 * Builds a list adapter for MFunctionality entries, where each row is a colored tile with a name
 * and an image and taps are reported to the caller. getAdapter creates an adapter that starts
 * empty and ignores the view type when choosing its layout. It hands each new row view, along with
 * the callback, to a holder. The holder looks up its views once, and each bind recolors the
 * container, sets the text and image, and replaces the click listener.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MNutritionFunctionalityAdapter {

    fun getAdapter(action: (MFunctionality) -> Unit): MRecyclerViewAdapter<MFunctionality> {
        return object : MRecyclerViewAdapter<MFunctionality>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_nutrition_functionality
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MNutritionFunctionalityViewHolder(view, action)
            }
        }
    }

    inner class MNutritionFunctionalityViewHolder(
        private val rowView: View,
        val action: (MFunctionality) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {

        private val container = rowView.findViewById<ConstraintLayout>(R.id.container)
        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)

        override fun bind(entity: MFunctionality, position: Int) {}

        override fun bind(entity: MFunctionality) {
            // The entity's color goes through mValidColor with the row's context before it is
            // applied as the container background.
            container.setBackgroundColor(entity.color.mValidColor(rowView.context))
            tvTitle.text = entity.name
            MAppImageLoader.load(ivImg, pbImg, entity.img)
            // The listener is reset on each bind so a recycled tile reports the entity it
            // currently shows.
            rowView.setOnClickListener { action.invoke(entity) }
        }

    }

}
