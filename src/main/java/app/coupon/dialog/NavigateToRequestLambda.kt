/*
 * Opens the coupon request screen for a tapped coupon, passing it in the bundle under the key
 * coupon_arg, which the destination reads back.
 */
package app.coupon.dialog

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon

class NavigateToRequestLambda(private val fragment: CCCouponFragment) :
    Function1<CCCoupon, Unit> {
    override fun invoke(coupon: CCCoupon) {
        fragment.navigateTo(
            R.id.action_CCCouponFragment_to_CCCouponRequestFragment,
            bundleOf("coupon_arg" to coupon)
        )
    }
}
