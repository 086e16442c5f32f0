/*
 * Builds a list adapter for nutrition tips, where each row shows a category, a title and an image,
 * and taps are passed to the caller's action. getAdapter returns an adapter that starts with an
 * empty list, always uses the same row layout and creates one holder per row view sharing the
 * callback. The holder looks up its four views once and fills them from one MTipNutrition on every
 * bind.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MTipNutrition
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MTipsNutritionAdapter {

    fun getAdapter(action: (MTipNutrition) -> Unit): MRecyclerViewAdapter<MTipNutrition> {
        return object : MRecyclerViewAdapter<MTipNutrition>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_tip_nutrition
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MTipsNutritionViewHolder(view, action)
            }
        }
    }

    /**
     * Because it is an inner class, each holder keeps a reference to the MTipsNutritionAdapter
     * that created it.
     */
    inner class MTipsNutritionViewHolder(
        private val rowView: View,
        val action: (MTipNutrition) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MTipNutrition> {

        private val tvCategory = rowView.findViewById<TextView>(R.id.tvCategory)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)

        override fun bind(entity: MTipNutrition, position: Int) {}

        override fun bind(entity: MTipNutrition) {
            tvCategory.text = entity.category
            tvTitle.text = entity.title
            MAppImageLoader.load(ivImg, pbImg, entity.image)
            // Setting the listener on every bind replaces the previous one, so a recycled row
            // reports the tip it currently shows.
            rowView.setOnClickListener { action.invoke(entity) }
        }

    }

}
