/*
 * Adapts a list of date entries for a RecyclerView, inflating the same row layout for every view
 * type and handing each holder the callback that receives a tapped entry, such as
 * NavigateToDetailTypeOneFunction.
 */
package app.mybusiness.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class DatesAdapter(
    private val holders: DatesViewHolders,
    private val onItemClick: (CCMyBusinessDetailObjectDates) -> Unit,
    dataList: List<CCMyBusinessDetailObjectDates>
) : MRecyclerViewAdapter<CCMyBusinessDetailObjectDates>( dataList ) {

    override fun getViewHolder(v: View, viewType: Int): RecyclerView.ViewHolder {
        return holders.DatesViewHolder( v, onItemClick )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_cc_my_businness_dates
    }
}
