package app.tortalia.listener

import android.view.View
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

/**
 * Closes the start-date picker when its negative button is clicked.
 */
class StartPickerDismissListener(private val fragment: CCTortaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.materialPickerStart.dismiss()
    }
}
