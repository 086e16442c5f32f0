/*
 * Builds a list adapter for news items in which each row shows a preview image, a title, a like
 * count and a heart icon showing whether the item is liked. getAdapter returns an adapter that
 * starts with an empty list, inflates the same row layout for every view type and creates an
 * MNewViewHolder carrying both callbacks. Each holder looks up its views once, when it is created.
 * On bind it fills those views and attaches click listeners that hand the bound item to the
 * matching callback.
 */
package com.renrotix.mmodules.home.ui.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.home.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MImagePagerAdapter {
    fun getAdapter(
        onNewClicked: (article: MNew) -> Unit,
        actionLike: (article: MNew) -> Unit
    ) =
        object : MRecyclerViewAdapter<MNew>(emptyList()) {
            // The viewType argument is ignored, so every row uses m_row_home_new.
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_home_new
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MNewViewHolder(
                    view,
                    onNewClicked,
                    actionLike
                )
            }

        }


    inner class MNewViewHolder(
        rowView: View,
        val goToItemView: (article: MNew) -> Unit,
        val actionLike: (article: MNew) -> Unit,
    ) : MViewHolder(rowView), MViewHolder.Binder<MNew> {
        private val rowView = rowView

        /**
         * These ids must exist in the inflated row layout; otherwise findViewById returns null and
         * the first use in bind fails.
         */
        private val ivNew = rowView.findViewById<AppCompatImageView>(R.id.ivNew)
        private val pbImgNew = rowView.findViewById<ProgressBar>(R.id.pbImgNew)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val ivLike = rowView.findViewById<AppCompatImageView>(R.id.ivLike)
        private val tvNumberLike = rowView.findViewById<TextView>(R.id.tvNumberLike)

        override fun bind(entity: MNew) {
            MAppImageLoader.load(ivNew,pbImgNew,entity.imgPreview)
            tvTitle.text = entity.tittle
            tvNumberLike.text = entity.likes.toString()
            // Both branches set an image, so a reused row never keeps the heart of the item it
            // showed before.
            if (entity.isLikeAffiliate) {
                ivLike.setImageResource( R.drawable.ic_m_heart_like)
            } else {
                ivLike.setImageResource( R.drawable.ic_m_heart_dislike)
            }

            // Listeners are replaced on every bind, so a reused row reports the entity it shows
            // now rather than an earlier one.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
            // A tap on the heart goes only to actionLike, while a tap elsewhere on the row goes to
            // goToItemView.
            ivLike.setOnClickListener {
                actionLike(entity)
            }
        }

        override fun bind(entity: MNew, position: Int) {
        }

    }
}
