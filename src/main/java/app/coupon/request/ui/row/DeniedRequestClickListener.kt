/*
 * Sends a pending-row click to the holder's action with index 0, but only when the bound request's
 * state equals the DENIED type. Clicks on any other state do nothing.
 */
package app.coupon.request.ui.row

import android.view.View
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

class DeniedRequestClickListener(
    private val entity: CCCouponRequest,
    private val holder : PendingCouponRequestHolders.PendingViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if ( entity.state == CCCouponRequestsEnum.DENIED.type ) {
            holder.action( entity, 0 )
        }
    }
}
