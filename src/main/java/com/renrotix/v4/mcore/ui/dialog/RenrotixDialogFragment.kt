package com.renrotix.v4.mcore.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the module dialogs: error snackbars inside the dialog.
 */
abstract class RenrotixDialogFragment : DialogFragment() {

    /**
     * Shows message in a snackbar anchored to container, or to the dialog's root view.
     */
    fun mShowBaseError(message: String, container: View? = null, duration: Int = Snackbar.LENGTH_SHORT) {
        val anchor = container ?: view
        if (anchor != null) Snackbar.make(anchor, message, duration).show()
    }
}
