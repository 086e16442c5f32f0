/*
 * Rebuilds the fragment's request list whenever any non-null Boolean arrives, whether true or
 * false.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class AdapterRefreshObserver(private val fragment: CCCouponFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        value?.let {
            // reset runs before update, so the list holds only the view model's current
            // couponRequestFilter result.
            fragment.adapterRequest.reset()
            fragment.adapterRequest.update(fragment.viewModel.filterRequestsByState(fragment.viewModel.couponRequestFilter))
        }
    }
}
