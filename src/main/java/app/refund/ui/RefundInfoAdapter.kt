/*
 * Lists refund entries with one row layout. Each row's RefundInfoViewHolder is built from the
 * shared RefundInfoHolders instance and gets the action as its goToItemView callback, which
 * RefundClickListener calls on tap.
 */
package app.refund.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class RefundInfoAdapter(
    private val holder: RefundInfoHolders,
    private val action: (CCRefund) -> Unit,
    list: List<CCRefund>
): MRecyclerViewAdapter<CCRefund>(list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_refund_info
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RefundInfoViewHolder(
            rowView = view,
            goToItemView = action
        )
    }
}
