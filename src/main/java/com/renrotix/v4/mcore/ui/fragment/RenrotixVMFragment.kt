package com.renrotix.v4.mcore.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine

/**
 * [RenrotixFragment] for screens typed by their view model, which call the navigation engine as
 * getNavigation() and name the snackbar's container clContainer.
 */
abstract class RenrotixVMFragment<VM : ViewModel> : RenrotixFragment() {

    fun getNavigation(): MAppNavigationEngine = navigation

    override fun mShowBaseError(message: String, clContainer: View?) {
        super.mShowBaseError(message, clContainer)
    }
}
