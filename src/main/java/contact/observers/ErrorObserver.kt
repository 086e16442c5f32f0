/*
 * Shows each non-null error message as the fragment's base error over its content layout; null
 * messages are ignored.
 */
package contact.observers

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingFragment

class ErrorObserver(private val fragment: CCContactLandingFragment) : Observer<String> {
    override fun onChanged(message: String?) {
        message?.let { fragment.mShowBaseError(it, fragment.binding.contentLayout) }
    }
}
