/*
 * Calls the deny fragment's sign-off on any non-null Boolean, true or false alike, and ignores
 * null.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment

class DenySignOffObserver(private val fragment: CCCouponDenyRequestFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        value?.let {
            fragment.mSignOff()
        }
    }
}
