/*
 * Adapter for a list of MNew items that inflates the same row layout at every position and builds
 * each holder with the two callbacks it was given.
 */
package app.news.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

internal class NewsAdapter(
    val holders: NewsViewHolders,
    val goToItemView: (MNew) -> Unit,
    val actionLike: (MNew) -> Unit,
    list: List<MNew>
) : MRecyclerViewAdapter<MNew>(list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_new
    }

    /**
     * The inner NewsViewHolder class needs the outer holders instance, and both lambdas go
     * unchanged to every holder.
     */
    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        return holders.NewsViewHolder(view, goToItemView, actionLike)
    }
}
