/*
 * Forwards a click to the transaction view holder's action, passing the bound request and the
 * fixed action index 0.
 */
package app.coupon.request.ui.row

import android.view.View
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest

class CouponAction0ClickListener(
    private val holder: TransactionCouponRequestHolders.TransactionViewHolder,
    private val entity : CCCouponRequest
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.action( entity,  0 )
    }
}
