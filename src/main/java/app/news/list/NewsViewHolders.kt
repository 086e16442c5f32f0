/*
 * Binds one MNew to a news row. It loads the preview image behind a progress bar, shows the title
 * and like count, and picks a filled or empty heart from isLikeAffiliate. Clicks on the row and on
 * the heart go through small listener objects back to the two callbacks the holder keeps.
 */
package app.news.list

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class NewsViewHolders {

    inner class NewsViewHolder internal constructor(
        private val rowView: View,
        val goToItemView: (MNew) -> Unit,
        val actionLike: (MNew) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MNew> {
        /**
         * Child views are looked up once per holder, so bind only updates their content.
         */
        private val imageView: AppCompatImageView = rowView.findViewById(R.id.ivNew)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImgNew)
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)
        private val likeIcon: AppCompatImageView = rowView.findViewById(R.id.ivLike)
        private val likesCountView: TextView = rowView.findViewById(R.id.tvNumberLike)

        override fun bind(entity: MNew) {
            MAppImageLoader.load(imageView, progressBar, entity.imgPreview)
            titleView.text = entity.tittle
            likesCountView.text = entity.likes.toString()
            val resource = if (entity.isLikeAffiliate) {
                R.drawable.ic_m_heart_like
            } else {
                R.drawable.ic_m_heart_dislike
            }
            likeIcon.setImageResource(resource)

            // Listeners are replaced on every bind so that a recycled row reports the entity it
            // now shows, not one it showed earlier.
            rowView.setOnClickListener(GoToItemClickListener(this, entity))
            likeIcon.setOnClickListener(LikeClickListener(this, entity))
        }

        override fun bind(entity: MNew, position: Int) {
        }
    }
}
