/*
 * Shows a list of news items as RecyclerView rows that all use one layout, whatever the view type.
 * Each holder is built through the NewsRowHolders instance, because NewsViewHolder is an inner
 * class, and gets the item-click and like-click callbacks.
 */
package news.row.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class NewsRecyclerAdapter(private val holders: NewsRowHolders,
                          private val onItemClick: (MNew) -> Unit,
                          private val onLikeClick: (MNew) -> Unit, list: List<MNew>) : MRecyclerViewAdapter<MNew>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_home_new

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holders.NewsViewHolder(view, onItemClick, onLikeClick)
    }
}
