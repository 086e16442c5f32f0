/*
 * Forwards a click to the pending view holder's action, passing the bound request and the fixed
 * action index 1.
 */
package app.coupon.request.ui.row

import android.view.View
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest

class RequestAction1ClickListener ( private val holder : PendingCouponRequestHolders.PendingViewHolder,
                                    val entity : CCCouponRequest ) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.action( entity, 1 )
    }
}
