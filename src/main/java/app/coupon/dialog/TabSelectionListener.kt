/*
 * Switches the coupon screen among three panels as tabs are picked: the coupon list, transactions
 * and requests. Each branch shows one container, hides the other two and asks the view model to
 * load that panel's data. Unselecting or reselecting a tab does nothing, so tapping the current
 * tab again does not reload it.
 */
package app.coupon.dialog

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class TabSelectionListener(private val fragment: CCCouponFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position outside 0 to 2, matches no branch and changes nothing.
        when (tab?.position) {
            0 -> {
                fragment.binding!!.let {
                    it.couponListContainer.visibility = View.VISIBLE
                    fragment.layoutContainerTransaction.root.visibility = View.GONE
                    fragment.layoutContainerRequests.root.visibility = View.GONE
                    fragment.viewModel.loadCoupons()
                }
            }
            1 -> {
                fragment.binding!!.let {
                    it.couponListContainer.visibility = View.GONE
                    fragment.layoutContainerTransaction.root.visibility = View.VISIBLE
                    fragment.layoutContainerRequests.root.visibility = View.GONE
                    // Only the transaction adapter is reset before its load, and the coupon and
                    // request tabs load without clearing an adapter here.
                    fragment.adapterMyTransaction.reset()
                    val viewModel = fragment.viewModel
                    viewModel.loadTransactions()
                }
            }
            2 -> {
                fragment.binding!!.let {
                    it.couponListContainer.visibility = View.GONE
                    fragment.layoutContainerTransaction.root.visibility = View.GONE
                    fragment.layoutContainerRequests.root.visibility = View.VISIBLE
                    fragment.viewModel.loadRequests()
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
