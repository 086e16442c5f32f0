/*
 * Navigates from the refund list to the refund detail screen for a tapped item, passing the item
 * in a bundle under the key data_refund_arg.
 */
package app.refund.listeners

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem

internal class RefundItemNavigator(private val listFragment:CCRefundListFragment): Function1<CCRefundItem, Unit> {
    override fun invoke(item: CCRefundItem) {
        listFragment.run {
            try {
                navigation.goToView(
                    findNavController(),
                    R.id.action_CCRefundListFragment_to_CCRefundDetailFragment,
                    bundleOf(
                        "data_refund_arg" to item
                    )
                )
            } catch (e: Exception) {
                // Any navigation failure is logged and printed instead of crashing the list
                // screen.
                mLog.e("$e")
                e.printStackTrace()
            }
        }
    }
}
