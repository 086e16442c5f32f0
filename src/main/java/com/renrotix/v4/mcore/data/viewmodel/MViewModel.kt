/*
 * Abstract base view model exposing four single-delivery events that subclasses set and the UI
 * observes: error text, empty-list flag, loading flag and logout flag. Each public property
 * returns the same instance as its underscore field. createFactory wraps an already built view
 * model in a factory that hands back that instance.
 */
package com.renrotix.v4.mcore.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class MViewModel : ViewModel() {

    //captura cualquier mensaje de error
    val _mOnMessageError = MSingleLiveEvent<String>()
    val mOnMessageError: MSingleLiveEvent<String> get() = _mOnMessageError

    //captura si la data recibida esta vacía
    val _mIsEmptyList = MSingleLiveEvent<Boolean>()
    val mIsEmptyList: MSingleLiveEvent<Boolean> get() = _mIsEmptyList

    //captura si es necesario mostrar el progressbar
    val _mIsViewLoading = MSingleLiveEvent<Boolean>()
    val mIsViewLoading: MSingleLiveEvent<Boolean> get() = _mIsViewLoading

    val _mLogout = MSingleLiveEvent<Boolean>()
    val mLogout: MSingleLiveEvent<Boolean> get() = _mLogout


    /**
     * The factory ignores modelClass and returns the captured instance for every request.
     */
    fun <T : ViewModel> T.createFactory(): ViewModelProvider.Factory {
        // Captures the receiver so the object expression below refers to the view model, not the
        // factory's own this.
        val viewModel = this
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <M : ViewModel> create(modelClass: Class<M>): M =
                viewModel as M
        }
    }


}
