/*
 * Opens the detail fragment for a clicked list item and passes the item under
 * "data_medical_rest_arg". This key differs from the "medical_rest_arg" key used by the landing
 * flow.
 */
package app.tortalia.listener

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem

class ListNavigateLambda(private val fragment: CCTortaLiaListFragment) :
    Function1<CCTortaLiaItem, Unit> {
    override fun invoke(it: CCTortaLiaItem) {
        try {
            fragment.navigation.goToView(
                fragment.findNavController(),
                R.id.action_CCTortaLiaListFragment_to_CCTortaLiaDetailFragment,
                bundleOf("data_medical_rest_arg" to it)
            )
        } catch (e: Exception) {
            // Failures are logged through the fragment's logger and printed, and the list screen
            // stays in place.
            fragment.mLog.e("$e")
            e.printStackTrace()
        }
    }
}
