/*
 * Adapter for a list made only of FAQ entries. It keeps the caller's action and hands it to every
 * FaqViewHolder it creates, so row taps reach the caller with the item and its position.
 */
package app.search.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

internal class FaqListAdapter (private val action: (entity: CCFaqDetail, position: Int) -> Unit,list: List<CCFaqDetail>) :
    MRecyclerViewAdapter<CCFaqDetail>(list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_search_faq

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        FaqViewHolder(view,action)
}
