/*
 * Closes the end-date picker; StartDateSelectedListener registers this as the negative-button
 * handler.
 */
package app.tortalia.listener

import android.view.View
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class EndPickerDismissListener(private val fragment: CCTortaLiaFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.materialPickerEnd.dismiss()
    }
}
