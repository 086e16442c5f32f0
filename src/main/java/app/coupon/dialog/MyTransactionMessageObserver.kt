/*
 * Shows each non-null message in the fragment's message dialog with the ok-check icon and false as
 * its last argument; null is ignored.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment

class MyTransactionMessageObserver(private val fragment: CCCouponMyTransactionFragment) :
    Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let {
            fragment.showMessageDialog(it, 1, R.drawable.ic_cc_ok_check, false)
        }
    }
}
