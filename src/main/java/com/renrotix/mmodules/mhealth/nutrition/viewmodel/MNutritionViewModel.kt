/*
 * Loads nutrition data (sub-functionalities, saved diagnoses, balanced nutrition, meal plans and
 * tips) through four repositories and publishes each result through its own LiveData or
 * MSingleLiveEvent. Each public method sets the inherited loading flag to true, launches a
 * coroutine in viewModelScope, branches on the Success or Failure result, and clears the loading
 * flag after either branch. On failure, an MTokenRemoteException clears the local session and
 * raises the inherited logout flag, while other exceptions post their message as an error. The
 * methods share one loading flag, so when two calls overlap, the first to finish clears it while
 * the other is still running.
 */
package com.renrotix.mmodules.mhealth.nutrition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.mhealth.nutrition.data.MBalancedNutrition
import com.renrotix.mmodules.mhealth.nutrition.data.MBalancedNutritionResponse
import com.renrotix.mmodules.mhealth.nutrition.data.MMealPlans
import com.renrotix.mmodules.mhealth.nutrition.data.MMealPlansResponse
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionalDiagnosis
import com.renrotix.mmodules.mhealth.nutrition.data.MTipNutrition
import com.renrotix.mmodules.mhealth.nutrition.data.MTipNutritionResponse
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MFunctionality

import kotlinx.coroutines.launch

/**
 *
 * Nutrition: View Model
 *
 */
class MNutritionViewModel(
    private val repositorySection: MFunctionalityRepository,
    private val repository: MNutritionRepository,
    private val repositoryJson: MJsonRepository,
    private val localRepository: MLocalRepository
): MViewModel() {

    /**
     * Each result uses a private mutable backing field and a public read-only LiveData view, so
     * only this class can post values.
     */
    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    val functionalityList: LiveData<List<MFunctionality>> = _functionalityList

    private val _retrieveMealPlans = MutableLiveData<List<MMealPlans>>()
    val retrieveMealPlans: LiveData<List<MMealPlans>> = _retrieveMealPlans

    /**
     * The event-based results (balanced nutrition, save and delete) are exposed as
     * MSingleLiveEvent itself rather than as LiveData, so observers see the mutable type.
     */
    private val _retrieveBalancedNutrition = MSingleLiveEvent<MBalancedNutrition>()
    val retrieveBalancedNutrition: MSingleLiveEvent<MBalancedNutrition> =
        _retrieveBalancedNutrition

    private val _retrieveNutritionalDiagnosis = MutableLiveData<List<MNutritionalDiagnosis>>()
    val retrieveNutritionalDiagnosis: LiveData<List<MNutritionalDiagnosis>> =
        _retrieveNutritionalDiagnosis

    private val _retrieveSaveNutritionalDiagnosis = MSingleLiveEvent<MNutritionalDiagnosis>()
    val retrieveSaveNutritionalDiagnosis: MSingleLiveEvent<MNutritionalDiagnosis> =
        _retrieveSaveNutritionalDiagnosis

    /**
     * Carries the String that the repository returns on a successful delete.
     */
    private val _retrieveDeleteNutritionalDiagnosis = MSingleLiveEvent<String>()
    val retrieveDeleteNutritionalDiagnosis: MSingleLiveEvent<String> =
        _retrieveDeleteNutritionalDiagnosis

    private val _retrieveTips = MutableLiveData<List<MTipNutrition>>()
    val retrieveTips: LiveData<List<MTipNutrition>> = _retrieveTips

    var isReloadView: Boolean = true

    /**
     * Holds a copy of the last successfully loaded diagnosis list. Only getNutritionalDiagnosis
     * replaces it, and a failed load leaves the previous contents in place.
     */
    var listResultMNutritionalDiagnosis: MutableList<MNutritionalDiagnosis>
            = mutableListOf()

    /**
     *
     * Obtaining the list of section
     *
     */
    fun retrieveSubFunctionalityList(idParent: Long) {
        // This is set before the coroutine starts, so observers see loading at once.
        // LiveData.value must be set on the main thread, and viewModelScope runs on the main
        // dispatcher, so the assignments inside launch are also made there.
        _mIsViewLoading.value = true

        viewModelScope.launch {
            when (val result =
                repositorySection.fetchSubFunctionalities(idParent)) {
                is MDataListResult.Success -> {
                    _functionalityList.value = result.data
                }
                is MDataListResult.Failure -> {
                    // A token failure ends the session without showing its message; any other
                    // failure shows the exception message instead.
                    when (result.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }
            // This is reached after both the Success and Failure branches, so the loading
            // indicator is cleared whatever the outcome.
            _mIsViewLoading.value = false
        }
    }

    /**
     *  get the Nutritional Diagnosis
     */
    fun getNutritionalDiagnosis() {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            when (val result = repository.getNutritionalDiagnosis()) {
                is MDataListResult.Success -> {
                    // Clearing before addAll makes the cache match the new result exactly. For
                    // example, if 3 cached items are followed by a 2-item response, the cache
                    // holds those 2 items rather than 5.
                    listResultMNutritionalDiagnosis.clear()
                    listResultMNutritionalDiagnosis.addAll(result.data)

                    // The LiveData receives result.data itself, not the cache. Because addAll
                    // copied the elements into a separate list, later changes to the cache do not
                    // alter what observers already hold.
                    _retrieveNutritionalDiagnosis.value = result.data
                }
                is MDataListResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * save nutritional diagnosis
     */
    fun saveNutritionalDiagnosis(
        weight: String,
        height: String,
        gender: String,
        date: String) {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            // The four values are passed to the repository as the caller supplied them; this
            // method does no parsing or validation.
            when (val result = repository.saveNutritionalDiagnosis(
                weight,
                height,
                gender,
                date)) {
                is MDataResult.Success -> {
                    _retrieveSaveNutritionalDiagnosis.value = result.data
                }
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            // Unlike the fetch methods, a token failure here also posts the
                            // exception message before logging out.
                            _mOnMessageError.value = result.e.message
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * delete nutritional diagnosis
     */
    fun deleteNutritionalDiagnosis(nutritionalId: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            when(val result = repository.deleteNutritionalDiagnosis(nutritionalId)) {
                is MDataResult.Success -> { _retrieveDeleteNutritionalDiagnosis.value = result.data }
                is MDataResult.Failure -> {
                    // The message is posted for every failure, and a token failure additionally
                    // clears the session and triggers logout. This gives the same visible outcome
                    // as the token branch in saveNutritionalDiagnosis.
                    _mOnMessageError.value = result.e.message
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * get Balanced Nutrition
     */
    fun getBalancedNutrition(idParent: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            // getDataJson receives the target class, but the result's data type is not known at
            // compile time, so the Success branch narrows it with a safe cast.
            when (val result = repositoryJson.getDataJson(
                idParent,
                MUrlEnum.URL_JSON.path,
                MBalancedNutritionResponse::class.java
            )) {

                is MDataResult.Success -> {
                    // If the cast fails or the response has no data, a default
                    // MBalancedNutrition() is emitted. On success the event therefore always fires
                    // with a non-null value.
                    _retrieveBalancedNutrition.value =
                        (result.data as? MBalancedNutritionResponse)?.data?.toBalancedNutrition() ?: MBalancedNutrition()
                }
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * get Meal Plans
     */
    fun getMealPlans(idParent: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            when (val result = repositoryJson.getDataJson(
                idParent,
                MUrlEnum.URL_JSON.path,
                MMealPlansResponse::class.java
            )) {

                is MDataResult.Success -> {
                    // Each response entry is converted with toMealPlans. A failed cast or missing
                    // data publishes an empty list, so an empty screen on success can mean either
                    // no plans or an unexpected response type.
                    _retrieveMealPlans.value =
                        (result.data as? MMealPlansResponse)?.data?.map { data ->
                            data.toMealPlans()
                        } ?: emptyList()
                }
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * Loads nutrition tips through the same JSON endpoint as meal plans and balanced nutrition;
     * only the response class and the mapping differ.
     */
    fun getTips(idParent: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {

            when (val result = repositoryJson.getDataJson(
                idParent,
                MUrlEnum.URL_JSON.path,
                MTipNutritionResponse::class.java
            )) {

                is MDataResult.Success -> {
                    // Each entry is mapped with toTip. As with meal plans, a null or mismatched
                    // response becomes an empty list rather than an error.
                    _retrieveTips.value = (result.data as? MTipNutritionResponse)?.data?.map { data ->
                        data.toTip()
                    } ?: emptyList()
                }
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> {
                            _mOnMessageError.value = result.e.message
                        }
                    }
                }
            }

            // The loading flag is cleared even when a token failure has already triggered logout.
            _mIsViewLoading.value = false
        }
    }

}
