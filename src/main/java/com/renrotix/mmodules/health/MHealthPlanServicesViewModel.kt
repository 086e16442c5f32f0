/*
 * Loads the service list through the repository inside viewModelScope and publishes it as
 * LiveData. A loading flag is raised before the request and lowered after either outcome.
 */
package com.renrotix.mmodules.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.health.data.MServiceRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MService
import app.text.util.TextHelpers
import kotlinx.coroutines.launch

class MHealthPlanServicesViewModel(private val repository: MServiceRepository): MViewModel() {

    private val _serviceList = MutableLiveData<List<MService>>()
    val serviceList: LiveData<List<MService>> = _serviceList

    fun retrieveServiceList() {
        // Set synchronously before launching, so observers see loading before any result arrives.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val result = repository.fetchServices()
            // On failure, serviceList keeps whatever value it held before.
            when (result) {
                is MDataListResult.Success -> _serviceList.value = result.data
                is MDataListResult.Failure -> TextHelpers.postListFailure(result, _mOnMessageError)
            }
            // Reached after both branches, so a failed fetch also clears the loading state.
            _mIsViewLoading.value = false
        }
    }

}
