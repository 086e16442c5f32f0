/*
 * Refilters the my-transaction list on tab selection: positions 0, 1 and 2 map to pending,
 * approved and denied, and the adapter is reset and refilled through filterRequestsByType.
 */
package app.coupon.dialog

import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

class MyTransactionTabListener(private val fragment: CCCouponFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Each tab shows the requests in one state
        val state = when (tab?.position) {
            0 -> CCCouponRequestsEnum.PENDING
            1 -> CCCouponRequestsEnum.APPROVED
            2 -> CCCouponRequestsEnum.DENIED
            else -> return
        }
        // A null tab or any other position returns earlier and leaves the list unchanged.
        fragment.adapterMyTransaction.let {
            it.reset()
            it.update(fragment.viewModel.filterRequestsByType(state.type))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
