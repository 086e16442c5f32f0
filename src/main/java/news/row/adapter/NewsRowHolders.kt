/*
 * Holds the news row view holder as an inner class, so a NewsRowHolders instance is needed to
 * create it. Binding loads the preview image with its progress bar and shows the title and like
 * count. It picks the heart icon from isLikeAffiliate and attaches click listeners that pass the
 * bound item to the holder's callbacks.
 */
package news.row.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class NewsRowHolders {

    inner class NewsViewHolder(private val rowView: View,
                               val goToItemView: (MNew) -> Unit,
                               val actionLike: (MNew) -> Unit) : MViewHolder(rowView), MViewHolder.Binder<MNew> {

        private val ivNew = rowView.findViewById<AppCompatImageView>(R.id.ivNew)
        private val pbImgNew = rowView.findViewById<ProgressBar>(R.id.pbImgNew)
        private val titleView = rowView.findViewById<TextView>(R.id.tvTitle)
        private val likeIcon = rowView.findViewById<AppCompatImageView>(R.id.ivLike)
        private val likeCount = rowView.findViewById<TextView>(R.id.tvNumberLike)

        override fun bind(entity: MNew) {
            MAppImageLoader.load(ivNew, pbImgNew, entity.imgPreview)
            titleView.text = entity.tittle
            likeCount.text = entity.likes.toString()
            if (entity.isLikeAffiliate) likeIcon.setImageResource(R.drawable.ic_m_heart_like)
            else likeIcon.setImageResource(R.drawable.ic_m_heart_dislike)
            // The listeners are replaced on every bind, so a recycled row reports the item it now
            // shows and not an earlier one.
            rowView.setOnClickListener(ItemClickListener(this, entity))
            likeIcon.setOnClickListener(LikeClickListener(this, entity))
        }

        override fun bind(entity: MNew, position: Int) {
            // Position-dependent binding is not used for news rows
        }

    }

}
