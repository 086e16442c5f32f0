/*
 * Each non-null error string re-enables the update button and then shows the message through
 * mShowBaseError on the fragment's root layout.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class ErrorEnableObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val error = value as String?
        error?.let {
            fragment.binding.updateButton.isEnabled = true
            fragment.mShowBaseError(error, fragment.binding.rootLayout)
        }
    }

}
