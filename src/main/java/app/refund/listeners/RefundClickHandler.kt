/*
 * Navigates from the info landing screen to the info detail screen for a tapped refund. The refund
 * is passed in the bundle under refund_info_arg.
 */
package app.refund.listeners

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund

class RefundClickHandler(
  private val fragment: CCRefundInfoLandingFragment
) : (CCRefund) -> Unit {
  override fun invoke(refund: CCRefund) {
    try {
      fragment.navigation.goToView(
        fragment.findNavController(),
        R.id.action_CCRefundInfoLandingFragment_to_CCRefundInfoDetailFragment,
        bundleOf("refund_info_arg" to refund)
      )
    } catch (e: Exception) {
      // Navigation failures are only printed, so the tap has no visible effect.
      e.printStackTrace()
    }
  }
}
