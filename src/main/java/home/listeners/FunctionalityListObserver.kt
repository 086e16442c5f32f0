/*
 * Rebuilds the fragment's indicatorLayout from a list of functionality groups, adding one
 * CCGroupFunctionalityLayout per group. A tap on an item either opens the item's link as a web
 * page or starts navigation with the item's id, name and ini-view flag. If either path throws, the
 * exception is logged and a generic error is shown instead. A null value leaves the layout as it
 * is.
 */
package home.listeners

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment
import com.renrotix.cajacusco.shared.common.components.CCGroupFunctionalityLayout
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.domain.MGroupFunctionality
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

class FunctionalityListObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val funcList = value as List<MGroupFunctionality>? ?: return
        // The layout is cleared first so each new list replaces the earlier groups rather than
        // being appended after them.
        fragment.binding!!.indicatorLayout.removeAllViews()

        for (group in funcList) {
            val context = fragment.requireContext()
            val groupLayout = CCGroupFunctionalityLayout(context, null, 0)

            groupLayout.bindGroup(group) { item: MFunctionality ->
                try {
                    if (item.isRedirection) {
                        fragment.requireContext().mOpenWebPage(item.link)
                    } else {
                        // The item id is passed twice: once in the bundle and once, converted with
                        // toInt, as the numeric argument.
                        fragment.navigation.goToActivity(
                            fragment.requireContext(),
                            bundleOf(
                                Pair("functionality_id_arg", item.idFunctionality),
                                Pair("functionality_name_arg", item.name),
                                Pair("functionality_ini_view_arg", item.hasIniView)
                            ),
                            item.idFunctionality.toInt(),
                            false
                        )
                    }
                } catch (e: Exception) {
                    fragment.mLog.e(e.toString())
                    fragment.mShowBaseError("Próximamente", fragment.binding!!.contentLayout)
                }
            }

            fragment.binding!!.indicatorLayout.addView(groupLayout)
        }
    }
}
