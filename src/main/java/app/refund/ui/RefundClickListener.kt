/*
 * Routes a click on a refund row to its holder's goToItemView callback, passing the refund
 * captured at bind time.
 */
package app.refund.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund

class RefundClickListener(
    private val holder: RefundInfoHolders.RefundInfoViewHolder,
    private val refund: CCRefund
): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.goToItemView(refund)
    }

}
