/*
 * Sends password updates to MChangePasswordRepository on viewModelScope. Results are reported
 * through three channels: the inherited loading flag, a one-shot success event, and the inherited
 * error message. Both update methods follow the same steps: set loading, await the repository,
 * publish success or failure, then clear loading. The class also exposes the stored session and
 * the saved health plan flag from local preferences.
 */
package com.renrotix.v4.mmodules.authentication

import androidx.lifecycle.viewModelScope
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mmodules.authentication.data.MChangePasswordRepository
import kotlinx.coroutines.launch

class MChangePasswordViewModel(private val repository: MChangePasswordRepository): MViewModel() {
    val operationCompleted = MSingleLiveEvent<String>()
    /**
     * The cast runs when the view model is built, and it throws ClassCastException if the injector
     * returns another MLocalPreferences implementation.
     */
    private var preferences: MLocalPreferences = MDataInjector.providePreferences() as MLocalPreferences

    /**
     * This reads the session from preferences on each access rather than caching it.
     */
    val dataUser: MAffiliate
        get() = preferences.session()
    fun isHealthPlanSaved(): Boolean {
        return preferences.isHealthPlanSaved()
    }

    fun updatePassword(password: String, email:String){
        _mIsViewLoading.value = true
        viewModelScope.launch{
            val response = repository.updatePassword(password, email)
            if(response is MDataResult.Success){
                operationCompleted.value = response.data
            }
            else if(response is MDataResult.Failure){
                // If the exception has no message, toString turns the null into the text "null".
                _mOnMessageError.value = response.e.message.toString()
            }
            // The loading flag is cleared after either branch, so the progress bar hides even when
            // neither event fires.
            _mIsViewLoading.value = false
        }
    }

    /**
     * This follows the same flow as updatePassword but also sends a code to the repository. It
     * reports through the same operationCompleted and error streams.
     */
    fun updatePasswordNew(
        password: String,
        email: String,
        code: String
    ) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val response = repository.updatePasswordNew(password, email, code)
            if(response is MDataResult.Success){
                operationCompleted.value = response.data
            }
            else if(response is MDataResult.Failure){
                _mOnMessageError.value = response.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }


}
