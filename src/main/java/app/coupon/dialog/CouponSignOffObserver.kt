/*
 * Signs the user out through the fragment when the observed flag emits any non-null value, true or
 * false.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class CouponSignOffObserver(private val fragment: CCCouponFragment) : Observer<Boolean?> {
    override fun onChanged(isSignOff: Boolean?) {
        isSignOff?.let { fragment.mSignOff() }
    }
}
