/*
 * Shows each non-null message string from the observed data in a CCMessageDialog with a check
 * icon, using the fragment's child fragment manager. The fragment is registered as the dialog's
 * listener after it is shown.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog

class MessageObserver ( private val fragment : CCCouponRequestFragment ) : Observer<Any> {

    override fun onChanged(entity: Any?) {
        val message : String = entity as String? ?: return

        val instance = CCMessageDialog().newInstance(message, icon = R.drawable.ic_cc_ok_check)
        instance.show(fragment.childFragmentManager, CCMessageDialog.TAG)

        instance.setListener( fragment )
    }
}
