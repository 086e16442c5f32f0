/*
 * Builds the RecyclerView adapter for the news list. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts with an empty list, uses the m_row_new layout for every view
 * type, and wraps each row in an MNewViewHolder that carries both callbacks. The holder looks up
 * its views once, when it is created. bind(entity) then fills in the image, title, like count and
 * heart icon, and sets click handlers that pass the bound MNew back to the caller.
 */
package com.renrotix.mmodules.news.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.news.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MNewAdapter {
    fun getAdapter(goToItemView : (MNew) -> Unit,
                   actionLike: (MNew) -> Unit
                   ): MRecyclerViewAdapter<MNew> =
                    object : MRecyclerViewAdapter<MNew>(listOf()) {
                        override fun getLayoutId(viewType: Int): Int { return R.layout.m_row_new }
                        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                            return MNewViewHolder(view, goToItemView, actionLike)
                        }
                    }

    /**
     * Because this is an inner class, each holder keeps a reference to the MNewAdapter that
     * created it.
     */
    inner class MNewViewHolder(private val rowView : View,
                               val goToItemView : (MNew) -> Unit,
                               val actionLike : (MNew) -> Unit
    )
        : MViewHolder(rowView), MViewHolder.Binder<MNew>{
        private val ivNew           : AppCompatImageView = rowView.findViewById(R.id.ivNew)
        private val pbImgNew        : ProgressBar = rowView.findViewById(R.id.pbImgNew)
        private val tvTitle         : TextView = rowView.findViewById(R.id.tvTitle)
        private val ivLike          : AppCompatImageView = rowView.findViewById(R.id.ivLike)
        private val tvNumberLike    : TextView = rowView.findViewById(R.id.tvNumberLike)

        override fun bind(entity: MNew, position: Int) { }
        override fun bind(entity : MNew) {
            MAppImageLoader.load(ivNew, pbImgNew, entity.imgPreview)
            tvTitle.text = entity.tittle
            tvNumberLike.text = entity.likes.toString()
            // isLikeAffiliate() is true only when like equals 1, so any other value, including the
            // default -1, shows the dislike heart.
            ivLike.setImageResource(if(entity.isLikeAffiliate()) R.drawable.ic_m_heart_like else R.drawable.ic_m_heart_dislike)
            // The listeners are set again on every bind, so a recycled row reports the entity it
            // is showing now rather than the one it first showed.
            rowView.setOnClickListener { goToItemView(entity) }
            ivLike.setOnClickListener { actionLike(entity) }
        }
    }
}
