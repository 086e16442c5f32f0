/*
 * Shows each non-null message in a CCMessageDialog over the form fragment, with the fragment set
 * as the dialog's listener; null messages show nothing.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog

class MessageDialogObserver(private val fragment: CCTortaLiaFragment) : Observer<String?> {

    override fun onChanged(message: String?) {
        message?.let {
            val dialog = CCMessageDialog().newInstance(it, false, R.drawable.ic_cc_ok_check, false, 0)
            dialog.show(fragment.childFragmentManager, CCMessageDialog.TAG)
            // The fragment receives the dialog's callbacks through this listener.
            dialog.listener = fragment
        }
    }
}
