/*
 * A click opens the fragment's photo picker, passing StackTracePrinter to receive any exception it
 * reports.
 */
package app.profile.listeners

import android.view.View
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class PhotoPickerClickListener(
    private val fragment: CCProfileFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.mStartPhotoPicker(StackTracePrinter)
    }

}
