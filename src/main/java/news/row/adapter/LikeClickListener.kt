/*
 * Forwards a like-icon click to the holder's actionLike callback with the news item bound to that
 * row.
 */
package news.row.adapter

import android.view.View
import com.renrotix.mmodules.news.data.MNew

class LikeClickListener (private val holder: NewsRowHolders.NewsViewHolder,
                         private val news: MNew) : View.OnClickListener  {
    override fun onClick(v: View?) {
        holder.actionLike.invoke(news)
    }
}
