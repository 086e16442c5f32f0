/*
 * Shows each non-null message in the coupon screen's dialog with the ok-check icon and 3 as its
 * second argument; null shows nothing.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class PendingMessageObserver(private val fragment: CCCouponFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let {
            fragment.showMessageDialog(it, 3, R.drawable.ic_cc_ok_check)
        }
    }
}
