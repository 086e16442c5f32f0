/*
 * Acts on a clicked detail by its numeric type. Type 7 opens the detail's link as a web page, type
 * 9 opens the activity of the functionality it refers to, and every other type is ignored.
 */
package app.tortalia.listener

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoDetailFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDetail
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

class InfoDetailClickLambda(private val fragment: CCTortaLiaInfoDetailFragment) :
    Function1<CCTortaLiaDetail, Unit> {
    override fun invoke(detail: CCTortaLiaDetail) {
        when (detail.type) {
            // Detail with a link: open it in the browser
            7 -> {
                fragment.requireContext().mOpenWebPage(url = detail.link)
            }
            // Detail pointing to a functionality: open its activity
            9 -> {
                val idFunctionality = detail.idFunctionality
                val nameFunctionality = detail.nameFunctionality
                // The id, name and initial-view flag travel to the activity as bundle extras under
                // fixed keys.
                val hasIniView = detail.hasIniView
                // Any exception while converting the id with toInt() or while navigating is logged
                // and shown to the user as a "Próximamente" error instead of propagating.
                try {
                    fragment.navigation.goToActivity(
                        context = fragment.requireContext(),
                        bundle = bundleOf(
                            "functionality_id_arg" to idFunctionality,
                            "functionality_name_arg" to nameFunctionality,
                            "functionality_ini_view_arg" to hasIniView
                        ),
                        functionality = idFunctionality.toInt(),
                        destroy = false
                    )
                } catch (e: Exception) {
                    fragment.mLog.e("$e")
                    fragment.mShowBaseError(message = "Próximamente")
                }
            }
            else -> {}
        }
    }
}
