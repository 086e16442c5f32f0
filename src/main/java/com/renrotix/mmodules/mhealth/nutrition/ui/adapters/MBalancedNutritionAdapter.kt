/*
 * Builds a list adapter for balanced-nutrition items, where each row shows a title and an image
 * and passes taps back to the caller. getAdapter creates an adapter that starts with an empty list
 * and makes one view holder per row view, giving each holder the same action callback. Each holder
 * looks up its views once and, on bind, fills them from one MBalancedNutritionAdjunct and rewires
 * the row click.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MBalancedNutritionAdjunct
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MBalancedNutritionAdapter {

    fun getAdapter(action: (MBalancedNutritionAdjunct) -> Unit): MRecyclerViewAdapter<MBalancedNutritionAdjunct> {
        return object : MRecyclerViewAdapter<MBalancedNutritionAdjunct>(emptyList()) {

            /**
             * viewType is ignored, so every row uses the same layout.
             */
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_balanced_nutrition
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MBalancedNutritionViewHolder(view, action)
            }
        }
    }

    inner class MBalancedNutritionViewHolder(
        private val rowView: View,
        val action: (MBalancedNutritionAdjunct) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MBalancedNutritionAdjunct> {

        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)

        override fun bind(entity: MBalancedNutritionAdjunct, position: Int) {}

        override fun bind(entity: MBalancedNutritionAdjunct) {
            tvTitle.text = entity.title
            MAppImageLoader.load(ivImg, pbImg, entity.image)
            // The listener is replaced on every bind, so a recycled row reports the entity it
            // currently shows rather than an earlier one.
            rowView.setOnClickListener { action.invoke(entity) }
        }

    }

}
