/*
 * Rebuilds the request list after any non-null update signal: the adapter is reset, then refilled
 * with the view model's requests filtered by the currently stored requestTypeFilter.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class MyTransactionRefreshObserver(private val fragment: CCCouponFragment) : Observer<Boolean?> {
    override fun onChanged(isUpdateRequest: Boolean?) {
        if (isUpdateRequest != null) {
            fragment.adapterMyTransaction.reset()
            fragment.adapterMyTransaction.update(
                fragment.viewModel.filterRequestsByType(
                    fragment.viewModel.requestTypeFilter
                )
            )
        }
    }
}
