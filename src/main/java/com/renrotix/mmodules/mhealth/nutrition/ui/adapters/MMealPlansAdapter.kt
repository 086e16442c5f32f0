/*
 * Builds a list adapter for meal plans, where each row shows a title between a start image and an
 * end image and passes taps to the caller's action. getAdapter returns an adapter that starts
 * empty, uses a single row layout and creates a holder for each row view with the shared callback.
 * The holder looks up its views once when it is built and fills them from one MMealPlans on each
 * bind.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MMealPlans
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MMealPlansAdapter {

    fun getAdapter(action: (MMealPlans) -> Unit): MRecyclerViewAdapter<MMealPlans> {
        return object : MRecyclerViewAdapter<MMealPlans>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_meal_plans
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MMealPlansViewHolder(view, action)
            }
        }
    }

    inner class MMealPlansViewHolder(
        private val rowView: View,
        val action: (MMealPlans) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MMealPlans> {

        private val ivImgStart = rowView.findViewById<ImageView>(R.id.ivImgStart)
        private val pbImgStart = rowView.findViewById<ProgressBar>(R.id.pbImgStart)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val ivImgEnd = rowView.findViewById<ImageView>(R.id.ivImgEnd)

        override fun bind(entity: MMealPlans) {
            tvTitle.text = entity.title
            MAppImageLoader.load(ivImgStart, pbImgStart, entity.imageStart)
            // Unlike the start image, the end image is loaded without a progress bar.
            MAppImageLoader.load(ivImgEnd, entity.imageEnd)
            // Replacing the listener on each bind keeps a recycled row tied to the entity it
            // currently shows.
            rowView.setOnClickListener { action.invoke(entity) }
        }

        override fun bind(entity: MMealPlans, position: Int) {}

    }

}
