/*
 * Builds the adapter for the plan list. getAdapter returns an anonymous MRecyclerViewAdapter that
 * starts empty, uses one row layout for every view type and creates a KeyValueViewHolder carrying
 * the caller's click action. Each holder looks up its views once. bind then fills in the image,
 * company and plan name and sets a row click that hands the bound plan to the action.
 */
package com.renrotix.mmodules.userplans.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.userplans.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MPlan
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MUserPlansAdapter {

    fun getAdapter(action:(MPlan)->Unit) : MRecyclerViewAdapter<MPlan> {
        // The list starts empty; callers fill it later through update.
        return object : MRecyclerViewAdapter<MPlan> (listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_user_plan
            }
            /**
             * viewType is ignored, so every row gets the same holder type.
             */
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return KeyValueViewHolder(view, action)
            }
        }
    }

    inner class KeyValueViewHolder(private val rowView: View, val action: (MPlan)->Unit) : MViewHolder(rowView),
        MViewHolder.Binder<MPlan> {

        val imageLoader: MAppImageLoader = MAppImageLoader
        /**
         * The view lookups run once per holder, not on every bind.
         */
        private val ivPlan: AppCompatImageView = rowView.findViewById(R.id.ivPlan)
        private val pbImgPlan: ProgressBar = rowView.findViewById(R.id.pbImgPlan)
        private val tvCompany: TextView = rowView.findViewById(R.id.tvCompany)
        private val tvPlanName: TextView = rowView.findViewById(R.id.tvPlanName)

        override fun bind(entity: MPlan) {
            this.imageLoader.load(ivPlan, pbImgPlan, entity.img)
            this.tvCompany.text = entity.company
            this.tvPlanName.text = entity.plan
            // The listener is replaced on each bind, so a recycled row reports the plan it now
            // shows.
            this.rowView.setOnClickListener { action(entity) }
        }

        override fun bind(entity: MPlan, position: Int) {}
    }



}
