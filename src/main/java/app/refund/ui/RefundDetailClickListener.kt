/*
 * Calls the button holder's action callback with the detail entry bound to that button when it is
 * clicked.
 */
package app.refund.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDetail

class RefundDetailClickListener(
    private val holder: RefundDetailHolders.RefundDetailButtonViewHolder,
    private val detail: CCRefundDetail
): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.action(detail)
    }
}
