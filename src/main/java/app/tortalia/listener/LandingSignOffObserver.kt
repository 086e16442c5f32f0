/*
 * Signs the landing fragment off on any non-null emission; the Boolean's value is not checked, so
 * false also triggers it.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingFragment

class LandingSignOffObserver(private val landingFragment: CCTortaLiaInfoLandingFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value != null) {
            landingFragment.mSignOff()
        }
    }
}
