/*
 * Triggers the fragment's sign-off for any non-null value, so false triggers it too; only null is
 * skipped.
 */
package contact.observers

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingFragment

class SignOffObserver(private val fragment: CCContactLandingFragment) : Observer<Boolean> {
    override fun onChanged(isSignOffRequired: Boolean?) {
        isSignOffRequired?.let {
            fragment.mSignOff()
        }
    }
}
