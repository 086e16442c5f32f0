/*
 * Opens the fragment's start-date picker when the view is clicked, hosting the picker in the
 * activity's fragment manager.
 */
package app.tortalia.listener

import android.view.View
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class StartDatePickerClickListener(private val fragment: CCTortaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            materialPickerStart.show(
                requireActivity().supportFragmentManager,
                materialPickerStart.toString()
            )
        }
    }
}
