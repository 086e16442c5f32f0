/*
 * Reacts to a tapped refund detail according to its type. Types 7 and 9 are handled, and a detail
 * of any other type is ignored.
 */
package app.refund.listeners

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoDetailFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDetail
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

class DetailClickHandler(
  private val fragment: CCRefundInfoDetailFragment
) : (CCRefundDetail) -> Unit {
  override fun invoke(detail: CCRefundDetail) {
    // 7: external link, 9: in-app functionality
    when(detail.type){
      7 ->
        fragment.requireContext().mOpenWebPage(detail.link)
      9 -> {
        // The id goes into the bundle as is and is also converted with toInt for the goToActivity
        // argument.
        val id = detail.idFunctionality
        val name = detail.nameFunctionality
        val iniView = detail.hasIniView
        // Any exception from converting the id or navigating is caught. It is logged, and the user
        // sees a generic "Próximamente" error instead of the app failing.
        try {
          fragment.navigation.goToActivity(
            fragment.requireContext(),
            bundleOf(
              "functionality_id_arg" to id,
              "functionality_name_arg" to name,
              "functionality_ini_view_arg" to iniView
            ),
            id.toInt(),
            false
          )
        } catch (ce: Exception) {
          fragment.mLog.e(ce.toString())
          fragment.mShowBaseError("Próximamente")
        }
      }
    }

  }
}
