/*
 * Builds RecyclerView adapters for MFunctionality items. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts empty, inflates row_m_refund_functionality for every view type,
 * and creates holders that keep the caller's click callback. Each holder resolves its four views
 * once. Its single-argument bind colours the container, sets the name and image, and sends the
 * bound entity to the callback when the row is tapped.
 */
package com.renrotix.mmodules.mhealth.refund.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MRefundFunctionalityAdapter {

    fun getAdapter(action: (MFunctionality) -> Unit): MRecyclerViewAdapter<MFunctionality> =
        object : MRecyclerViewAdapter<MFunctionality>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_refund_functionality
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MNutritionFunctionalityViewHolder(view, action)
        }


    inner class MNutritionFunctionalityViewHolder(
        private val rowView: View,
        val action: (MFunctionality) -> Unit,
    ) : MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {
        private val container: ConstraintLayout = rowView.findViewById(R.id.container)
        private val ivImg: ImageView = rowView.findViewById(R.id.ivImg)
        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val tvTitle: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: MFunctionality) {
            // The entity's color goes through mValidColor with the row's context before it is used
            // as the container background.
            container.setBackgroundColor(entity.color.mValidColor(rowView.context))
            tvTitle.text = entity.name
            MAppImageLoader.load(ivImg, pbImg, entity.img)
            rowView.setOnClickListener {
                action(entity)

            }
        }

        /**
         * Empty, so binding through this overload leaves the row's views untouched.
         */
        override fun bind(entity: MFunctionality, position: Int) {}
    }

}
