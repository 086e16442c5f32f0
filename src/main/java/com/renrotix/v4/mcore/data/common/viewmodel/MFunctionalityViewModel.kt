/*
 * Loads functionality lists through MFunctionalityRepository and exposes them as read-only
 * LiveData backed by private mutable fields. Each retrieve method follows the same path: raise the
 * inherited loading flag, launch in viewModelScope, store the returned list or post the error to
 * the inherited message channel, then lower the flag. Only the sub-functionality load handles a
 * token exception differently: it clears the local session and signals logout.
 */
package com.renrotix.v4.mcore.data.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.domain.MGroupFunctionality
import app.text.util.postListFailure
import kotlinx.coroutines.launch

class MFunctionalityViewModel(private val repository: MFunctionalityRepository, private val mLocalRepository: MLocalRepository) :
    MViewModel() {

    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    val functionalityList: LiveData<List<MFunctionality>>
        get() = _functionalityList

    private val _subFunctionalityList = MutableLiveData<List<MFunctionality>>()
    val subFunctionalityList: LiveData<List<MFunctionality>>
        get() = _subFunctionalityList

    /**
     * This is set to true only when loading sub-functionalities fails with a token exception.
     */
    private val _logout = MSingleLiveEvent<Boolean>()
    val logout: MSingleLiveEvent<Boolean>
        get() = _logout

    private val _groupFunctionalityList = MutableLiveData<List<MGroupFunctionality>>()
    val groupFunctionalityList: LiveData<List<MGroupFunctionality>>
        get() = _groupFunctionalityList

    fun retrieveFunctionalities() {
        // The flag is set before the launch on the calling thread. LiveData's value setter must
        // run on the main thread.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // The coroutine suspends here until the repository answers. viewModelScope cancels it
            // when the view model is cleared, so a late reply is not stored.
            when (val mDataResult = repository.fetchMainFunctionalities()) {
                is MDataListResult.Success -> {
                    _functionalityList.value = mDataResult.data
                }
                is MDataListResult.Failure -> mDataResult.postListFailure(_mOnMessageError)
            }
            // This runs after either branch, so the loading flag is also lowered after a failure.
            _mIsViewLoading.value = false
        }
    }

    fun retrieveGroupFunctionalities() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val mDataResult = repository.fetchGroupFunctionalities()) {
                is MDataListResult.Success -> {
                    _groupFunctionalityList.value = mDataResult.data
                }
                is MDataListResult.Failure -> mDataResult.postListFailure(_mOnMessageError)
            }
            _mIsViewLoading.value = false
        }
    }

    fun retrieveSubFunctionalities(mainFunctionalityId: Long) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val mDataResult = repository.fetchSubFunctionalities(mainFunctionalityId)) {
                is MDataListResult.Success -> {
                    _subFunctionalityList.value = mDataResult.data
                }
                is MDataListResult.Failure -> {
                    when (mDataResult.e) {
                        is MTokenRemoteException -> {
                            // The session is cleared before the logout value is set, so observers
                            // that react to true find clearSession already called.
                            mLocalRepository.clearSession()
                            _logout.value = true
                        }
                        else -> {
                            // Any error other than a token error uses the same error channel as
                            // the other two loaders.
                            mDataResult.postListFailure(_mOnMessageError)
                        }
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

}
