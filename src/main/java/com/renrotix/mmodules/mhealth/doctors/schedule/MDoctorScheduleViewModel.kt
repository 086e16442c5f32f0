/*
 * Loads medical specialties and providers from repositories into LiveData and turns the user's
 * schedule selections into search parameters. The two loaders set the inherited loading flag
 * before launching on viewModelScope. They clear it after the response is handled, and failures
 * are posted to the inherited error message LiveData. The paged provider loader instead returns a
 * fresh LiveData per call. searchDoctors launches no coroutine and only emits one
 * MSearchParameters value through processSearch for an observer to act on.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.text.util.postListFailure

import com.renrotix.mmodules.health.common.data.MProviderPagRepository
import com.renrotix.mmodules.health.common.data.MProvidersRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MDoctorScheduleViewModel(
    private val specialtiesRepository: MSpecialtiesRepository,
    private val repositoryPag: MProviderPagRepository,
    private val providersRepository: MProvidersRepository,
) : MViewModel() {

    private val _specialties = MutableLiveData<List<MSpecialty>>()
    val specialties: LiveData<List<MSpecialty>> get() = _specialties


    private val _providerList = MutableLiveData<List<MProvider>>()
    val providerList: LiveData<List<MProvider>> get() = _providerList

    /**
     * Emits the parameters built by searchDoctors; nothing in this class reads it back.
     */
    val processSearch = MSingleLiveEvent<MSearchParameters>()

    /**
     * Holds the last successfully fetched specialty list so callers can read it directly; it keeps
     * its previous value when a fetch fails.
     */
    var mListSpecialty: List<MSpecialty> = mutableListOf()

    /**
     * The "-1" and -1 defaults are forwarded to the repository unchanged. The loading flag is set
     * synchronously, before the coroutine starts, and is cleared after either result branch.
     */
    fun retrieveProviders(query: String = "-1", serviceId: Int = -1) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response = providersRepository.fetchProviders(query, serviceId)) {
                is MDataListResult.Success -> _providerList.value = response.data
                is MDataListResult.Failure -> response.postListFailure(_mOnMessageError)
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Each call builds a new flow and a new LiveData, so observers should hold on to the returned
     * instance. A thrown error ends the stream and only its message is posted.
     */
    fun retrieveProvidersWithPag(
        query: String = "-1",
        serviceId: Int = -1
    ): LiveData<PagingData<MProvider>> = repositoryPag.fetchProviders(query, serviceId)
        .catch { e -> _mOnMessageError.value = e.message }.asLiveData()


    fun retrieveSpecialties() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response = specialtiesRepository.fetchSpecialties()) {
                is MDataListResult.Success -> {
                    mListSpecialty = response.data
                    _specialties.value = mListSpecialty
                }
                is MDataListResult.Failure -> response.postListFailure(_mOnMessageError)
            }
            _mIsViewLoading.value = false
        }
    }

    fun searchDoctors(
        date: String,
        startHour: String,
        endHour: String,
        specialtyListSelected: List<MScheduleItem> = emptyList(),
        providerListSelected: List<MScheduleItem> = emptyList()
    ) {
        // Ids keep selection order and duplicates are not removed: ids 3 and 7 give "3,7", and an
        // empty selection gives "-1".
        val providerIdList = if (providerListSelected.isNotEmpty()) {
            providerListSelected.map { it.id }.joinToString(",")
        } else {
            "-1"
        }
        val specialtyIdList = if (specialtyListSelected.isNotEmpty()) {
            specialtyListSelected.map { it.id }.joinToString(",")
        } else {
            "-1"
        }
        MGlobalLog.getInstance()
            .d("providerIdList $providerIdList specialtyIdList $specialtyIdList date: $date startHour: $startHour endHour $endHour")
        val parameters =
            MSearchParameters(date, startHour, endHour, providerIdList, specialtyIdList)
        // Only the assembled parameters are published here; fetching doctors is left to whoever
        // observes processSearch.
        processSearch.value = parameters
    }
}
