/*
 * For each non-null value, opens a message dialog with the emitted text and a check icon. The
 * fragment is its listener, and the dialog is shown through the child fragment manager.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog

internal class SendCardDialogObserver(private val fragment: CCGreetingSendCardFragment) : Observer<String> {
  override fun onChanged(value: String?) {
    value ?: return
    CCMessageDialog().newInstance(value, false, R.drawable.ic_cc_ok_check_yellow).let {
      it.listener = fragment
      it.show(fragment.childFragmentManager, CCMessageDialog.TAG)
    }
  }
}
