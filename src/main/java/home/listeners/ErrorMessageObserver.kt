/*
 * Shows each non-null String value as an error through the fragment's mShowBaseError, attached to
 * its contentLayout view.
 */
package home.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class ErrorMessageObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val message = value as String? ?: return
        fragment.mShowBaseError(message, fragment.binding!!.contentLayout)
    }
}
