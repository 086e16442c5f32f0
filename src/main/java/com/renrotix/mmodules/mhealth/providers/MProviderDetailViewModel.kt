/*
 * Holds one provider's details and that provider's specialties as LiveData for a detail screen.
 * Each is fetched through the repository in a viewModelScope coroutine. Each fetch raises the
 * inherited loading flag; a Success publishes the data, and a Failure is handed to TextHelpers
 * together with the inherited error LiveData. The current health plan is read on demand from
 * preferences. The two fetches are independent and can be called in either order.
 */
package com.renrotix.mmodules.mhealth.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.mhealth.providers.data.MProviderRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MPlan
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty

import app.text.util.TextHelpers

import kotlinx.coroutines.launch

class MProviderDetailViewModel(private val repository: MProviderRepository) : MViewModel() {


    private val _provider = MutableLiveData<MProvider?>()
    val provider: LiveData<MProvider?> = _provider


    private val _specialties = MutableLiveData<List<MSpecialty?>?>()
    val specialties: LiveData<List<MSpecialty?>?> = _specialties


    /**
     * Resolved on the first currentPlan() call, so the injector is not touched when the view model
     * is built.
     */
    private val preferences: MPreferences by lazy {
        MDataInjector.getInstance().providePreferences()
    }


    fun currentPlan(): MPlan? {
        return preferences.healthPlan()
    }


    fun retrieveProviderDetail(providerId: Int) {

        _mIsViewLoading.value = true

        viewModelScope.launch {

            val result: MDataResult<MProvider?> = repository.fetchProvider(providerId)

            // A result that is neither Success nor Failure leaves provider unchanged and posts no
            // error, but loading is still cleared below.
            if (result is MDataResult.Success)
                _provider.value = result.data
            else if (result is MDataResult.Failure) {
                TextHelpers.postResultFailure(result, _mOnMessageError)
            }

            // Runs only after the suspended fetch has returned, so the loading flag covers the
            // whole request.
            _mIsViewLoading.value = false
        }
    }

    fun retrieveSpecialties(providerId: Int) {

        _mIsViewLoading.value = true

        viewModelScope.launch {

            val result: MDataListResult<MSpecialty?> = repository.fetchSpecialties(providerId)

            if (result is MDataListResult.Success)
                _specialties.value = result.data
            else if (result is MDataListResult.Failure) {
                TextHelpers.postListFailure(result, _mOnMessageError)
            }
        }

        // Loading is cleared right after the launch, not when the fetch completes
        _mIsViewLoading.value = false
    }
}
