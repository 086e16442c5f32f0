/*
 * Shows each non-null error string as a base error on the detail fragment's root layout; null
 * values are ignored.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaDetailFragment

class DetailErrorObserver(private val fragment: CCTortaLiaDetailFragment) :
    Observer<String?> {
    override fun onChanged(error: String?) {
        error?.let {
            // The binding must still exist when a change arrives, because it is unwrapped with !!.
            fragment.mShowBaseError(it, fragment.binding!!.rootLayout)
        }
    }
}
