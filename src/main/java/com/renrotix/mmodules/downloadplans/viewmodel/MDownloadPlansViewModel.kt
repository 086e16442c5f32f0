/*
 * Loads the download plans for the plan stored in the local repository and exposes them as
 * observable LiveData. getDownloadPlans raises the loading flag, fetches the JSON through the
 * repository in viewModelScope, keeps only the entry whose planId matches the stored plan, and
 * publishes that entry's list. A failure either ends the session or posts an error message. The
 * loading flag is lowered after either result branch.
 */
package com.renrotix.mmodules.downloadplans.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.text.util.postResultFailure
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlan
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlanResponse
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class MDownloadPlansViewModel(
    private val repository : MJsonRepository,
    private val localRepository : MLocalRepository)
    : MViewModel() {

    private val _retrieveDownloadPlans = MutableLiveData<List<MDownloadPlan>>()
    val retrieveDownloadPlans: LiveData<List<MDownloadPlan>> get() = _retrieveDownloadPlans


    fun getDownloadPlans(id : Long)
    {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when(val downloadPlans = repository.getDataJson(id, MUrlEnum.URL_JSON.path, MDownloadPlanResponse::class.java))
            {
                is MDataResult.Success<*> -> {
                    val response = downloadPlans.data as? MDownloadPlanResponse
                    // A response that is not an MDownloadPlanResponse, or whose data is null,
                    // gives an empty list.
                    val downloadPlanList = response?.data?.map { it.toDownloadPlanAll() } ?: emptyList()
                    // With no stored plan the target id is -1, so the result is empty unless some
                    // plan carries id -1. If several plans share the id, the first match wins.
                    val filteredDownloadPlan = downloadPlanList.find { it.planId == (localRepository.plan()?.id ?: -1L)  }
                    _retrieveDownloadPlans.value = filteredDownloadPlan?.data ?: emptyList()
                }
                is MDataResult.Failure -> {
                    // A token error clears the stored session and raises the logout flag instead
                    // of showing a message. Every other error goes to the error-message LiveData.
                    when (downloadPlans.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else ->  postResultFailure(downloadPlans, _mOnMessageError)
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }
}
