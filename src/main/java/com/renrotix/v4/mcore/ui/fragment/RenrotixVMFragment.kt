package com.renrotix.v4.mcore.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * [RenrotixFragment] for screens typed by their view model, which name the snackbar's container clContainer.
 */
abstract class RenrotixVMFragment<VM : ViewModel> : RenrotixFragment() {

    override fun mShowBaseError(message: String, clContainer: View?) {
        super.mShowBaseError(message, clContainer)
    }
}
