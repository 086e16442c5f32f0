/*
 * Adapts a list of businesses for a RecyclerView, inflating the same row layout for every view
 * type.
 */
package app.mybusiness.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class BusinessAdapter(
    private val holders: BusinessViewHolders,
    private val onItemClick: (CCMyBusiness) -> Unit,
    dataList: List<CCMyBusiness>
) : MRecyclerViewAdapter<CCMyBusiness>( dataList ) {

    override fun getViewHolder(v: View, viewType: Int): RecyclerView.ViewHolder {
        // Each row holder is created from the shared holders object, because BusinessViewHolder is
        // an inner class, and gets the callback for a tapped business.
        return holders.BusinessViewHolder( v, onItemClick )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.row_cc_my_businness
    }
}
