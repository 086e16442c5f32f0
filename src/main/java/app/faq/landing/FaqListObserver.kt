/*
 * Pushes each non-null FAQ list emitted to it into the landing fragment's adapter; a null emission
 * leaves the shown list as it was.
 */
package app.faq.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq

class FaqListObserver(private val fragment: CCFaqLandingFragment): Observer<List<CCFaq>> {
    override fun onChanged(it: List<CCFaq>?) {
        it?.let { fragment.adapter.update(it) }
    }
}
