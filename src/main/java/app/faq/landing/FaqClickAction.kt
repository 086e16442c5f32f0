/*
 * Handles a tap on a FAQ category by navigating from the landing screen to the list screen, with
 * the tapped item put in the bundle under "faq_arg".
 */
package app.faq.landing

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq

class FaqClickAction(private val fragment: CCFaqLandingFragment): (CCFaq) -> Unit {
    override fun invoke(faq: CCFaq) {
        // Any exception during navigation is logged and becomes a fixed notice on the content
        // layout, so the tap never crashes the screen.
        try {
            fragment.navigation.goToView(
                fragment.findNavController(),
                R.id.action_CCFaqLandingFragment_to_CCFaqListFragment,
                bundleOf("faq_arg" to faq)
            )
        } catch (e: Exception){
            fragment.mLog.e("$e")
            fragment.mShowBaseError("Próximamente", fragment.binding.contentLayout)
        }
    }
}
