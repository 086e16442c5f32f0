package com.renrotix.mmodules.notifications.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.notifications.R
import com.renrotix.mmodules.notifications.data.MNotification
import com.renrotix.v4.mcore.core.extensions.mCalculateTimeAgo
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MNotificationAdapter {

    fun getAdapter(
        goToItemView: (MNotification) -> Unit,
        goToDelete: (MNotification) -> Unit,
    ): MRecyclerViewAdapter<MNotification> {
        return object : MRecyclerViewAdapter<MNotification>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_notification
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MNotificationViewHolder(view, goToItemView, goToDelete)
            }
        }
    }

    inner class MNotificationViewHolder(
        private val rowView: View,
        val goToItemView: (MNotification) -> Unit,
        val goToDelete: (MNotification) -> Unit,
    ) : MViewHolder(rowView), MViewHolder.Binder<MNotification> {

        private val ivIcon: ImageView = rowView.findViewById(R.id.ivIcon)
        private val tvNotification: TextView = rowView.findViewById(R.id.tvNotification)
        private val tvTime: TextView = rowView.findViewById(R.id.tvTime)
        private val rlContentNotification: ConstraintLayout = rowView.findViewById(R.id.rlContentNotification)
        private val ivDelete: ImageView = rowView.findViewById(R.id.ivDelete)

        override fun bind(entity: MNotification) {
            MAppImageLoader.load(ivIcon, entity.image)
            tvNotification.text = entity.message
            tvTime.text = entity.createdAt.mCalculateTimeAgo()

            rlContentNotification.alpha = if (entity.statusView) 0.5f else 1f

            ivDelete.setOnClickListener {
                goToDelete(entity)
            }

            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        override fun bind(entity: MNotification, position: Int) {
        }
    }
}
