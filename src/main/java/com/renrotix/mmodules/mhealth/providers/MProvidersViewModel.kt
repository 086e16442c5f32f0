/*
 * Backs provider search in two ways. A one-shot map fetch publishes a whole list into
 * providerList, while a paged fetch returns LiveData of PagingData straight to the caller. Both
 * take the same filters, defaulting unset ones to "-1" or -1, and report errors through the
 * inherited error LiveData. The map fetch's coroutine is kept in searchJob so that cancelOperation
 * can stop it, together with the public searchJobWithPag, which nothing here assigns. A location
 * LiveData built from the given context is exposed to observers.
 */
package com.renrotix.mmodules.mhealth.providers

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.renrotix.mmodules.health.common.data.location.MLocationLiveData
import com.renrotix.mmodules.mhealth.providers.data.MProviderPagRepository
import com.renrotix.mmodules.mhealth.providers.data.MProviderRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MProvider

import app.text.util.TextHelpers

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MProvidersViewModel(
    private val repository: MProviderRepository,
    private val repositoryPag: MProviderPagRepository,
    context: Context
) : MViewModel() {


    var searchJobWithPag: Job? = null

    private var searchJob: Job? = null

    val location: MLocationLiveData = MLocationLiveData(context)

    private val _providerList = MutableLiveData<List<MProvider?>>()
    val providerList: LiveData<List<MProvider?>> = _providerList


    /**
     * Cancels only jobs that are still active; a null job or a job that has already completed is
     * skipped.
     */
    fun cancelOperation() {
        if (searchJobWithPag != null && searchJobWithPag!!.isActive)
            searchJobWithPag!!.cancel()

        if (searchJob != null && searchJob!!.isActive)
            searchJob!!.cancel()
    }


    /**
     * Fetch health providers for the map.
     */
    fun retrieveProvidersForMap(
        query: String = "-1",
        serviceId: Long = -1,
        latitude: Double,
        longitude: Double,
        idLocation: String = "-1",
        idProviderTypeIds: String = "-1"
    ) {

        _mIsViewLoading.value = true

        // Kept so that cancelOperation can cancel the request; each call replaces the reference
        // with its own job.
        searchJob = viewModelScope.launch {
            val result = repository.fetchProvidersForMap(
                query, serviceId, latitude, longitude,
                idLocation, idProviderTypeIds
            )

            if (result is MDataListResult.Success)
                _providerList.value = result.data
            else if (result is MDataListResult.Failure) {
                TextHelpers.postListFailure(result, _mOnMessageError)
            }

            _mIsViewLoading.value = false
        }
    }


    /**
     * Fetch health providers with pager.
     */
    fun retrieveProvidersWithPag(
        query: String = "-1",
        serviceId: Long = -1,
        latitude: Double, longitude: Double,
        idLocation: String = "-1",
        idProviderTypeIds: String = "-1"
    ): LiveData<PagingData<MProvider>> {

        // Errors from the flow upstream are caught, and their message is posted to the error
        // LiveData instead of reaching the collector, which ends the stream.
        val pager = repositoryPag.fetchProviders(
            query,
            serviceId, latitude, longitude, idLocation, idProviderTypeIds
        )
            .catch { _mOnMessageError.value = it.message }

        // asLiveData collects the flow only while the returned LiveData has active observers.
        return pager.asLiveData()
    }
}
