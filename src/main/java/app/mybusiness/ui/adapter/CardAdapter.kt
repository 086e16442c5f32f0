/*
 * Adapts a list of business card items for a RecyclerView, inflating one row layout for every view
 * type; unlike the business and date lists, these rows get no click handling.
 */
package app.mybusiness.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessCardItem
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CardAdapter(
    private val holders: CardViewHolders,
    dataList: List<CCMyBusinessCardItem>
) : MRecyclerViewAdapter<CCMyBusinessCardItem>( dataList ) {

    override fun getViewHolder(v: View, viewType: Int): RecyclerView.ViewHolder {
        return holders.CardViewHolder( v )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_cc_my_businness_card_item
    }
}
