/*
 * Handles a tap on a pharmacy functionality from CCPharmacyFragment. Redirecting items open their
 * link as a web page. Ids 978 and 979 open the pharmacy search activity, with the id, name and
 * color in the bundle. Other ids show a fixed message on the fragment's secondRootLayout. Any
 * exception thrown along either path is logged and shows that same message.
 */
package app.pharmacy.ui

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyFragment
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchActivity
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

internal class FunctionalityClickHandler(private val fragment: CCPharmacyFragment) :
    (MFunctionality) -> Unit {
    override fun invoke(functionality: MFunctionality) {
        fragment.apply {
            try {
                if (functionality.isRedirection) {
                    requireContext().mOpenWebPage(functionality.link)
                } else {
                    // Only these functionalities open the pharmacy search
                    when (functionality.idFunctionality.toInt()) {
                        978, 979 -> {
                            navigation.goToActivity(
                                requireContext(),
                                bundleOf(
                                    kotlin.Pair("functionality_id_arg", functionality.idFunctionality),
                                    kotlin.Pair("functionality_name_arg", functionality.name),
                                    kotlin.Pair("pharmacy_color_arg", functionality.color)
                                ),
                                CCPharmacySearchActivity::class.java,
                                false
                            )
                        }
                        else -> mShowBaseError("Pr\u00f3ximamente", binding.secondRootLayout)
                    }
                }
            } catch (e: Exception) {
                // After logging, a failed page open or failed navigation looks to the user the
                // same as an id without a search screen.
                mLog.e(e.toString())
                mShowBaseError("Pr\u00f3ximamente", binding.secondRootLayout)
            }
        }
    }
}
