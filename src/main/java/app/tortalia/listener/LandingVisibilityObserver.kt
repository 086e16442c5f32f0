/*
 * Drives the landing fragment's progress bar: it is visible only for true, and false or null hide
 * it as GONE. binding must be non-null.
 */
package app.tortalia.listener

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingFragment

class LandingVisibilityObserver(private val landingFragment: CCTortaLiaInfoLandingFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        landingFragment.binding!!.progressBar.visibility =
            if (value == true) View.VISIBLE else View.GONE
    }
}
