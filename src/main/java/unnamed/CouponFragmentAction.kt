/*
 * Ignores the key and bundle and, based on kind, runs one of three actions on a CCCouponFragment:
 * cancel through its view model, cancel the selected request, or update request state. A kind
 * other than 0, 1 or 2 throws NullPointerException, and a fragment of another type fails the cast.
 */
package unnamed

import android.os.Bundle
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

class CouponFragmentAction(private val kind: Int, private val fragment: Any) : (String, Bundle) -> Unit {

  override fun invoke(key: String, bundle: Bundle) {
    when (kind) {
      0 -> (fragment as CCCouponFragment).apply {
        viewModel.cancel()
      }
      1 -> (fragment as CCCouponFragment).apply {
        cancelSelectedRequest()
      }
      2 -> (fragment as CCCouponFragment).apply {
        // Passes the PENDING type first and the DENIED type second.
        updateRequestState(CCCouponRequestsEnum.PENDING.type,
          CCCouponRequestsEnum.DENIED.type)
      }
      else -> throw NullPointerException()
    }
  }
}
