/*
 * Loads the option lists for a provider filter screen: a general location list, department,
 * province and district lists, provider types and services. Each retrieve method launches a
 * coroutine in viewModelScope, awaits one repository call and, on success, publishes the list to
 * its own LiveData, which the screen observes through the read-only getters. Four of the six lists
 * get a leading entry with id -1 so the screen can offer an all or none choice. A Failure result
 * is passed to the shared error stream, and any other result kind is ignored.
 */
package com.renrotix.mmodules.mhealth.providers.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.mmodules.mhealth.providers.data.MProviderFilterRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MProviderType
import com.renrotix.v4.mcore.domain.MService

import app.text.util.TextHelpers

import kotlinx.coroutines.launch

class MProviderFilterViewModel(
    private val repository: MProviderFilterRepository,
    private val localRepository: MLocalRepository,
) : MViewModel() {

    /**
     * Each MutableLiveData is written only inside this class. The public getter exposes it as
     * read-only LiveData, so observers cannot post values.
     */
    private val _locationList = MutableLiveData<List<MProviderLocation>>()
    val locationList: LiveData<List<MProviderLocation>> get() = _locationList

    private val _locationDepartmentList = MutableLiveData<List<MProviderLocation>>()
    val locationDepartmentList: LiveData<List<MProviderLocation>> get() = _locationDepartmentList

    private val _locationProvinceList = MutableLiveData<List<MProviderLocation>>()
    val locationProvinceList: LiveData<List<MProviderLocation>> get() = _locationProvinceList

    private val _locationDistrictList = MutableLiveData<List<MProviderLocation>>()
    val locationDistrictList: LiveData<List<MProviderLocation>> get() = _locationDistrictList

    private val _providerTypeList = MutableLiveData<List<MProviderType>>()
    val providerTypeList: LiveData<List<MProviderType>> get() = _providerTypeList

    private val _coverageList = MutableLiveData<List<MService>>()
    val coverageList: LiveData<List<MService>> get() = _coverageList

    /**
     * Fetches locations of the given type with -1 as the second argument and publishes them behind
     * a leading "Países" entry with id -1.
     */
    fun retrieveLocations(mProviderLocationType: MLocationType) {
        viewModelScope.launch {
            when (val data = repository.fetchLocations(mProviderLocationType, -1)) {
                is MDataListResult.Success -> {
                    val allItems = arrayListOf<MProviderLocation>();
                    allItems.add(MProviderLocation(-1, -1, "Países", -1))
                    allItems.addAll(data.data)
                    // toList() publishes a new read-only list instead of the ArrayList being
                    // built. Setting value directly is allowed because viewModelScope runs on the
                    // main thread.
                    _locationList.value = allItems.toList()
                }

                is MDataListResult.Failure -> {
                    TextHelpers.postListFailure(data, _mOnMessageError)
                }

                else -> Unit
            }
        }
    }

    fun retrieveLocationsParent(mProviderLocationType: MLocationType) {
        viewModelScope.launch {
            // Falls back to -1 when plan() is null or its businessIdLocation is null. Example:
            // with no plan, localCountryId is -1, so the fetch matches the one in
            // retrieveLocations.
            val localCountryId = localRepository.plan()?.businessIdLocation ?: -1
            when (val data = repository.fetchLocations(mProviderLocationType, localCountryId)) {
                is MDataListResult.Success -> {
                    when (mProviderLocationType) {
                        MLocationType.DEPARTMENT -> {
                            val allItems = arrayListOf<MProviderLocation>();
                            allItems.add(MProviderLocation(-1, -1, "Todos", -1))
                            allItems.addAll(data.data)
                            _locationDepartmentList.value = allItems
                        }

                        MLocationType.PROVINCE -> _locationProvinceList.value = data.data
                        MLocationType.DISTRICT -> _locationDistrictList.value = data.data
                        else -> Unit
                    }
                }

                is MDataListResult.Failure -> {
                    TextHelpers.postListFailure(data, _mOnMessageError)
                }

                else -> Unit
            }
        }
    }

    /**
     * Publishes provider types behind a leading "Ninguno" entry with id -1. On success, position 0
     * is always that entry, and the real types start at position 1.
     */
    fun retrieveProviderTypes() {
        viewModelScope.launch {
            when (val data = repository.fetchProviderType()) {
                is MDataListResult.Success -> {
                    val allItems = arrayListOf<MProviderType>()
                    allItems.add(MProviderType(-1, "Ninguno"))
                    allItems.addAll(data.data)
                    _providerTypeList.value = allItems.toList()
                }

                is MDataListResult.Failure -> TextHelpers.postListFailure(data, _mOnMessageError)

                else -> Unit
            }
        }
    }


    fun retrieveServices() {
        viewModelScope.launch {
            when (val data = repository.fetchServices()) {
                is MDataListResult.Success -> {
                    val allItems = arrayListOf<MService>()
                    allItems.add(MService(-1L, "Todos", ""))
                    allItems.addAll(data.data)
                    _coverageList.value = allItems
                }

                is MDataListResult.Failure -> TextHelpers.postListFailure(data, _mOnMessageError)

                else -> Unit
            }
        }

    }

}
