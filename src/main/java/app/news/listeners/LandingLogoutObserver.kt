/*
 * Calls the landing fragment's mSignOff on each Boolean value it receives; values of any other
 * type are ignored.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment

class LandingLogoutObserver(private val fragment: CCNewsLandingFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? Boolean)?.let {
            fragment.mSignOff()
        }
    }
}
