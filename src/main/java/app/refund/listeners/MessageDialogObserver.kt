/*
 * Turns each non-null message from the observed LiveData into a confirmation dialog with a check
 * icon, shown through the fragment's child fragment manager.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog

internal class MessageDialogObserver(private val fragment:CCRefundFragment): Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.run {
            value?.let {
                CCMessageDialog().newInstance(message = it, icon = R.drawable.ic_cc_ok_check).apply {
                    show(fragment.childFragmentManager, CCMessageDialog.TAG)
                    // The fragment itself is registered as the dialog's listener.
                    setListener(fragment)
                }
            }
        }
    }
}
