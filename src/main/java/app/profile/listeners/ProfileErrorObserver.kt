/*
 * Shows each non-null error string on the root layout; unlike ErrorEnableObserver, it leaves the
 * update button as it is.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class ProfileErrorObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val error = value as String?
        error?.let { fragment.mShowBaseError(it, fragment.binding.rootLayout) }
    }

}
