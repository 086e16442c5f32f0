/*
 * Refreshes the coupon list adapter from the view model's coupons_list whenever the loaded flag
 * emits any non-null value.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class CouponListObserver(private val fragment: CCCouponFragment) : Observer<Boolean?> {
    override fun onChanged(isLoaded: Boolean?) {
        isLoaded?.let {
            fragment.couponAdapter.update(fragment.viewModel.coupons_list)
        }
    }
}
