/*
 * Shows each non-null error string as a base error anchored to the coupon screen's errorAnchor
 * view, and ignores null.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class CouponErrorObserver(private val fragment: CCCouponFragment) : Observer<String?> {
    override fun onChanged(s: String?) {
        s?.let {
            fragment.mShowBaseError(it, fragment.binding!!.errorAnchor)
        }
    }
}
