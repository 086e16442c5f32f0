/*
 * Opens the fragment's end-date picker when the view is clicked, hosting the picker in the
 * activity's fragment manager.
 */
package app.tortalia.listener

import android.view.View
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class EndDatePickerClickListener(private val fragment: CCTortaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // The picker's own toString() serves as its fragment tag.
            materialPickerEnd.show(
                requireActivity().supportFragmentManager,
                materialPickerEnd.toString()
            )
        }
    }
}
