/*
 * Each click creates a new settings dialog with the fragment registered as its callback, then
 * shows it through the fragment's child fragment manager under the dialog's TAG.
 */
package app.profile.listeners

import android.view.View
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment
import com.renrotix.mmodules.profile.MProfileSettingsDialog

class SettingsClickListener(
    private val fragment: CCProfileFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = MProfileSettingsDialog().apply {
            setCallBack(fragment)
        }

        dialog.show(fragment.childFragmentManager, MProfileSettingsDialog.TAG)
    }
}
