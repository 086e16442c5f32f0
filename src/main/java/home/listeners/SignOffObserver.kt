/*
 * Signs out through the fragment whenever a non-null Boolean arrives, whether it is true or false.
 */
package home.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class SignOffObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value as Boolean? == null) return
        fragment.mSignOff()
    }
}
