package com.renrotix.mmodules.mhealth.doctors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.health.common.data.MLocationRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MSpecialty
import kotlinx.coroutines.launch

/**
* Holds the state of the doctors settings (specialties and locations)
*
* @param repositoryLocation Location repository
* @param repositorySpeciality Speciality repository
* @param localRepository Local repository, used to get plan (we get businessIdLocation)
*/
class MDoctorsSettingsViewModel(
    private val repositoryLocation: MLocationRepository,
    private val repositorySpeciality: MSpecialtiesRepository,
    private val localRepository: MLocalRepository
) : MViewModel() {

    //Specialties
    private val _specialityList = MutableLiveData<List<MSpecialty>>()
    val specialityList: LiveData<List<MSpecialty>> = _specialityList
    //Locations
    private val _locationList = MutableLiveData<List<MProviderLocation>>()
    val locationList: LiveData<List<MProviderLocation>> = _locationList

    /**
     * These hold the same list last pushed to the LiveData, for synchronous reads; they stay empty
     * until the first success and each success replaces them rather than merging.
     */
    var mListSpeciality: List<MSpecialty> = listOf()
    var mListLocation: List<MProviderLocation> = listOf()

    //Locations, with an "all" option first
    fun retrieveLocationsParent(mProviderLocationType: MLocationType) {
        viewModelScope.launch {
            // Falls back to -1 when there is no stored plan or its businessIdLocation is null.
            val locationId = localRepository.plan()?.businessIdLocation ?: -1
            val result = repositoryLocation.fetchLocations(mProviderLocationType, locationId)
            when (result) {
                is MDataListResult.Success -> {
                    val localList = arrayListOf<MProviderLocation>()
                    localList.add(MProviderLocation(-1, -1, "Todos", -1))
                    localList.addAll(result.data)
                    mListLocation = localList
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _locationList.value = mListLocation
                }
                is MDataListResult.Failure -> {
                    // A failure leaves the previously published location list unchanged.
                    _mOnMessageError.value = result.e.message
                }
            }
        }
    }

    //Specialties
    fun retrieveSpeciality() {
        // Set before launching and cleared after either branch, so the flag drops on failure too.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repositorySpeciality.fetchSpecialties()) {
                is MDataListResult.Success -> {
                    val localList = arrayListOf<MSpecialty>()
                    localList.add(MSpecialty(-1L, -1L, "Todos", -1))
                    localList.addAll(result.data)
                    mListSpeciality = localList
                    _specialityList.value = mListSpeciality
                }
                is MDataListResult.Failure -> {
                    _mOnMessageError.value = result.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }
}
