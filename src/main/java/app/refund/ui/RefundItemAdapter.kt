/*
 * Lists refund requests with one row layout, building each RefundItemViewHolder from the shared
 * RefundItemHolders instance and passing along the action that a row click triggers.
 */
package app.refund.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class RefundItemAdapter(
    private val holder: RefundItemHolders,
    private val action: (CCRefundItem) -> Unit,
    list: List<CCRefundItem>
): MRecyclerViewAdapter<CCRefundItem>(list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_refund
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RefundItemViewHolder(
            rowView = view,
            action = action
        )
    }
}
