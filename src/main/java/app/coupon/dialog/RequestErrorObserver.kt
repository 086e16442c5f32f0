/*
 * Shows each non-null error message on the request screen as a base error anchored to its
 * errorAnchor view, and ignores null.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class RequestErrorObserver(private val fragment: CCCouponRequestFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let {
            fragment.mShowBaseError(it, fragment.binding!!.errorAnchor)
        }
    }
}
