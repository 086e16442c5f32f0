/*
 * Calls the request fragment's sign-off for any non-null Boolean, whether true or false, and
 * ignores null.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class SignOffObserver(private val fragment: CCCouponRequestFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        value?.let {
            fragment.mSignOff()
        }
    }
}
