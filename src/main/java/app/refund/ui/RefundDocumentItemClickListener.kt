/*
 * Calls the document holder's action callback with the document entry captured at bind time
 * whenever that row is clicked.
 */
package app.refund.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem

class RefundDocumentItemClickListener(
    private val holder: RefundDocumentHolders.RefundDocumentViewHolder,
    private val item: CCRefundDocumentItem
): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.action(item)
    }
}
