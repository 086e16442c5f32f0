/*
 * Fetches the sub-functionalities of a given functionality id and exposes them as LiveData. It
 * follows the same pattern as the service list view model: set the loading flag, fetch in
 * viewModelScope, publish data or error, then clear the flag.
 */
package com.renrotix.mmodules.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MFunctionality
import app.text.util.TextHelpers
import kotlinx.coroutines.launch

class MHealthViewModel (private val repository: MFunctionalityRepository): MViewModel() {

    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    val functionalityList: LiveData<List<MFunctionality>> = _functionalityList

    /**
     * Each call launches its own coroutine, so with overlapping calls the one that finishes last
     * sets the list.
     */
    fun retrieveSubFunctionalityList(functionalityId: Long) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val result = repository.fetchSubFunctionalities(functionalityId)
            when (result) {
                is MDataListResult.Success -> _functionalityList.value = result.data
                is MDataListResult.Failure -> TextHelpers.postListFailure(result, _mOnMessageError)
            }
            _mIsViewLoading.value = false
        }
    }

}
