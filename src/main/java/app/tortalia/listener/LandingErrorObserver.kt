/*
 * Forwards each non-null error string to the landing fragment's base error display; null emissions
 * do nothing.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingFragment

class LandingErrorObserver(private val landingFragment: CCTortaLiaInfoLandingFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        value?.let { landingFragment.mShowBaseError(it) }
    }
}
