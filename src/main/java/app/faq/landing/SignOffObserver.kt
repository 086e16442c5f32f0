/*
 * Calls the landing fragment's sign-off on any non-null emission, false included; only null is
 * ignored.
 */
package app.faq.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingFragment

class SignOffObserver(private val fragment: CCFaqLandingFragment): Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        it?.let { fragment.mSignOff() }
    }
}
