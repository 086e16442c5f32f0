/*
 * Forwards a click on a news row to the holder's goToItemView callback, passing the entity
 * captured at creation.
 */
package app.news.list

import android.view.View
import com.renrotix.mmodules.news.data.MNew

internal class GoToItemClickListener(
    private val holder: NewsViewHolders.NewsViewHolder,
    private val entity: MNew
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.goToItemView.invoke(entity)
    }
}
