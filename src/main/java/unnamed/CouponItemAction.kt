/*
 * Handles the option picked on a coupon request for a CCCouponFragment, with kind choosing one of
 * the two option tables noted below. Both tables first store the request in selectedRequest, then
 * either open another screen with the request under "coupon_request_arg" or show a confirmation
 * dialog. An option outside a table does nothing, and an unknown kind throws NullPointerException.
 */
package unnamed

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

class CouponItemAction(private val kind: Int, private val fragment: Any) : (CCCouponRequest, Int) -> Unit {

  override fun invoke(request: CCCouponRequest, option: Int) {
    when (kind) {
      0 -> (fragment as CCCouponFragment).apply {
        // Set before the option is checked, so it changes even when the chosen option then does
        // nothing.
        selectedRequest = request
        // 0: show details, 1: cancel a pending request
        when(option) {
          0 -> {
            navigateTo(
                    R.id.action_CCCouponFragment_to_CCCouponMyTransactionFragment,
                    bundleOf("coupon_request_arg" to request)
            )
          }
          1 -> {
            // A cancel on a request that is not pending is silently ignored.
            if (request.state == CCCouponRequestsEnum.PENDING.type) {
              // The only difference from the approval dialog's arguments, apart from the text, is
              // 0 here versus 2 there.
              showMessageDialog("¿Estas seguro de cancelar la solicitud?", 0, -1, messageTag = true)
            }
          }
        }
      }
      1 -> (fragment as CCCouponFragment).apply {
        selectedRequest = request
        // 0: show details of a denied request, 1: approve, 2: deny
        when (option) {
          0 -> {
            // Details open only for denied requests; for any other state this option does nothing.
            if (request.state == CCCouponRequestsEnum.DENIED.type) {
              navigateTo(
                      R.id.action_CCCouponFragment_to_CCCouponMyTransactionFragment,
                      bundleOf("coupon_request_arg" to request)
              )
            }
          }
          1 -> {
            // Unlike cancel, approval asks for confirmation without checking the request's state.
            showMessageDialog("¿Estas seguro de aprobar la solicitud?", 2, -1, messageTag = true)
          }
          2 -> {
            // Deny goes to its own screen instead of a dialog, with no state check.
            navigateTo(
                    R.id.action_CCCouponFragment_to_CCCouponDenyRequestFragment,
                    bundleOf("coupon_request_arg" to request)
            )
          }
        }
      }
      else -> throw NullPointerException()
    }
  }
}
