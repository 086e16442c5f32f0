/*
 * Shows each non-null error message emitted to it as the landing fragment's base error over its
 * content layout.
 */
package app.faq.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingFragment

class ErrorObserver(private val fragment: CCFaqLandingFragment): Observer<String> {
    override fun onChanged(it: String?) {
        it?.let { fragment.mShowBaseError(it, fragment.binding.contentLayout) }
    }
}
