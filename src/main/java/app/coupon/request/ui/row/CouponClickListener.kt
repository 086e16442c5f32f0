/*
 * Passes the coupon bound to a row to that row holder's action callback when the row is clicked.
 */
package app.coupon.request.ui.row

import android.view.View
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon

class CouponClickListener ( private val holder: CouponRowHolders.CouponViewHolder,
                            private val entity : CCCoupon ) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.action( entity )
    }
}
