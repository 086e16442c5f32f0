/*
 * Loads the exclusion list for the UI: retrieveExclusions starts a coroutine that calls the
 * repository, then posts either the data or an error message to observable state. A token failure
 * also ends the session. The loading, error and logout LiveData fields come from MViewModel.
 */
package com.renrotix.mmodules.exclusions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.exclusions.data.MExclusion
import com.renrotix.mmodules.exclusions.data.MExclusionsRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class MExclusionsViewModel(
    private val repository: MExclusionsRepository,
    private val localRepository: MLocalRepository
): MViewModel() {

    private val _exclusionsList: MutableLiveData<List<MExclusion>> = MutableLiveData()
    val exclusionsList: LiveData<List<MExclusion>>
        get() = _exclusionsList

    fun retrieveExclusions() {
        // Set before the coroutine starts, so observers see loading right away.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // response.e is smart-cast per branch, so only Failure results are checked for
            // MTokenRemoteException.
            when (val response = repository.fetchExclusions()) {
                is MDataListResult.Success -> {
                    _exclusionsList.value = response.data
                }
                is MDataListResult.Failure -> {
                    when (response.e) {
                        is MTokenRemoteException -> {
                            _mOnMessageError.value = response.e.message
                            // The message is posted first, then the stored session is cleared, and
                            // only then is _mLogout raised.
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> _mOnMessageError.value = response.e.message
                    }
                }
            }
            // Runs after either branch, so loading is turned off for both success and failure.
            _mIsViewLoading.value = false
        }
    }
}
