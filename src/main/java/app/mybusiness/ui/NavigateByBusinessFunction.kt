/*
 * Handles a tap on a business by passing it, under the key my_business_arg, to one of four detail
 * screens chosen by its id. Ids 0, 1 and 3 move within the fragment's navigation graph, while id 2
 * starts a separate activity.
 */
package app.mybusiness.ui

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeTwoActivity
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessFragment
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness

class NavigateByBusinessFunction (
    private val fragment: CCMyBusinessFragment
) : (CCMyBusiness) -> Unit {

    override fun invoke( model: CCMyBusiness ) {
        val args = bundleOf(
            Pair("my_business_arg", model)
        )

        // Any id outside 0 to 3 matches no branch, so the tap does nothing; for example, id 3
        // opens the type three fragment and id 7 opens nothing.
        when(model.id) {
            // Type zero
            0 -> {
                fragment.navigateToView(
                    R.id.action_CCMyBusinessFragment_to_CCMyBusinessDetailTypeZeroFragment,
                    args
                )
            }
            // Type one
            1 -> {
                fragment.navigateToView(
                    R.id.action_CCMyBusinessFragment_to_CCMyBusinessDetailTypeOneFragment,
                    args
                )
            }
            // Type two
            2 -> {
                // A failure to start the activity, such as requireContext throwing because the
                // fragment is not attached, is printed and the tap does nothing.
                try {
                    fragment.navigation
                        .goToActivity(
                            fragment.requireContext(),
                            args,
                            CCMyBusinessDetailTypeTwoActivity::class.java,
                            false
                        )
                }catch( ex: Exception ){
                    ex.printStackTrace()
                }
            }
            // Type three
            3 -> {
                fragment.navigateToView(
                    R.id.action_CCMyBusinessFragment_to_CCMyBusinessDetailTypeThreeFragment,
                    args
                )
            }
        }
    }
}
