/*
 * Click callback for a contact category that navigates from the landing fragment to the contact
 * screen, passing the chosen category under the key category_contact_arg.
 */
package contact.observers

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingFragment
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory

class CategorySelectedHandler(private val fragment: CCContactLandingFragment) :
    (CCContactCategory) -> Unit {
    override fun invoke(category: CCContactCategory) {
        try {
            fragment.navigation.goToView(
                fragment.findNavController(),
                R.id.action_CCContactLandingFragment_to_CCContactFragment,
                bundleOf("category_contact_arg" to category)
            )
        } catch (e: Exception) {
            // A navigation failure is logged and shown as a generic error over the content layout
            // instead of crashing.
            fragment.mLog.e(e.toString())
            fragment.mShowBaseError("Próximamente", fragment.binding.contentLayout)
        }
    }
}
