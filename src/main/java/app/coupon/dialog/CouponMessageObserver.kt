/*
 * Turns each non-null message into a message dialog on the coupon screen with the OK check icon,
 * and ignores null.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class CouponMessageObserver(private val fragment: CCCouponFragment) : Observer<String?> {

    override fun onChanged(s: String?) {
        s?.let {
            fragment.showMessageDialog(it, 1, R.drawable.ic_cc_ok_check)
        }
    }
}
