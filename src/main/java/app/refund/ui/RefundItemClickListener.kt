/*
 * Calls the request holder's action callback with the request entry captured when its row was
 * bound.
 */
package app.refund.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem

class RefundItemClickListener(
    private val holder: RefundItemHolders.RefundItemViewHolder,
    private val item: CCRefundItem
): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.action(item)
    }
}
