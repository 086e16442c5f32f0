/*
 * Opens the detail of one date entry from the type one business detail screen, passing the entry
 * under my_business_dates_arg through the fragment's navigation controller.
 */
package app.mybusiness.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeOneFragment
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates

class NavigateToDetailTypeOneFunction (
    private val fragment: CCMyBusinessDetailTypeOneFragment
) : (CCMyBusinessDetailObjectDates) -> Unit {

    override fun invoke( model: CCMyBusinessDetailObjectDates ) {
        val args = bundleOf(
            Pair("my_business_dates_arg", model)
        )
        // Any failure to navigate, such as findNavController finding no controller, is printed and
        // logged as an error, and the screen stays where it is.
        try {
            fragment.
            navigation
                .goToView(
                    fragment.findNavController(),
                    R.id.action_CCMyBusinessDetailTypeOneFragment_to_CCMyBusinessDetailTypeOneDetailFragment,
                    args
                )
        } catch (e: Exception) {
            e.printStackTrace()
            fragment
                .mLog
                .e(e.toString())
        }
    }
}
