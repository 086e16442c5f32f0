/*
 * Any non-null Boolean, false included, re-enables the update button and then calls the fragment's
 * onProfileUpdated; null does nothing.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class EnableAndReloadObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val boolean = value as Boolean?
        boolean?.let {
            fragment.binding.updateButton.isEnabled = true
            fragment.onProfileUpdated()
        }

    }
}
