/*
 * Calls the fragment's mSignOff on every emission, so the value passed does not decide whether
 * sign-off runs.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class SignOffObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val b = value as Boolean?
        fragment.mSignOff()
    }
}
