/*
 * Shows each non-null success message from the deny flow in a message dialog with the OK check
 * icon, built with cancelable false and code -1, and registers the deny fragment as its listener.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog

class DenyMessageObserver(private val fragment: CCCouponDenyRequestFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let {
            val msgDialog = CCMessageDialog().newInstance(it, icon = R.drawable.ic_cc_ok_check, cancelable = false, code = -1)
            msgDialog.show(fragment.childFragmentManager, CCMessageDialog.TAG)
            msgDialog.setListener(fragment)
        }
    }
}
