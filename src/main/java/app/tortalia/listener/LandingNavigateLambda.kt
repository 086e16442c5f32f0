/*
 * Navigates from the info landing fragment to the info detail fragment when a CCTortaLia entry is
 * chosen, passing the entry in the bundle under "medical_rest_arg".
 */
package app.tortalia.listener

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia

class LandingNavigateLambda(private val fragment: CCTortaLiaInfoLandingFragment) :
    (CCTortaLia) -> Unit {
    override fun invoke(it: CCTortaLia) {
        try {
            fragment.navigation.goToView(
                fragment.findNavController(),
                R.id.action_CCTortaLiaInfoLandingFragment_to_CCTortaLiaInfoDetailFragment,
                bundleOf("medical_rest_arg" to it)
            )
        } catch (e: Exception) {
            // Any navigation exception is only printed, so the click has no visible effect.
            e.printStackTrace()
        }
    }
}
