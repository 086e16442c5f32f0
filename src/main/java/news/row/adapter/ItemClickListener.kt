/*
 * Forwards a row click to the holder's goToItemView callback with the news item bound to that row.
 */
package news.row.adapter

import android.view.View
import com.renrotix.mmodules.news.data.MNew

class ItemClickListener (private val holder: NewsRowHolders.NewsViewHolder,
                         private val news: MNew) : View.OnClickListener  {
    override fun onClick(v: View?) {
        holder.goToItemView.invoke(news)
    }
}
