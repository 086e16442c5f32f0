/*
 * Drives a refund flow: each public loader sets the loading flag, launches a coroutine in
 * viewModelScope, calls one repository and publishes the result to its own observable, then clears
 * the flag. Every failure branch follows one rule: a token exception clears the local session and
 * raises logout, and any other failure becomes an error message. All repositories are nullable, so
 * with a null repository the call yields null, the when takes its empty branch, and only the
 * loading flag toggles. setRefund assembles the parameter list before saving, and
 * retrieveServiceList also keeps its list in a public field for later reads.
 */
package com.renrotix.mmodules.mhealth.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.text.util.postListFailure
import app.text.util.postResultFailure

import com.renrotix.mmodules.health.data.MServiceRepository
import com.renrotix.mmodules.mhealth.refund.data.MRefundDownloadForm
import com.renrotix.mmodules.mhealth.refund.data.MRefundDownloadFormResponse
import com.renrotix.mmodules.mhealth.refund.data.MRefundDownloadInsurance
import com.renrotix.mmodules.mhealth.refund.data.MRefundInit
import com.renrotix.mmodules.mhealth.refund.data.MRefundInitResponse
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameter
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameterItems
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameterResponse
import com.renrotix.mmodules.mhealth.refund.data.MRefundRepository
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
import com.renrotix.v4.mcore.domain.MService

import kotlinx.coroutines.launch

/**
 * Every repository defaults to null, so a caller can build this view model with only the
 * repositories its screen uses; the loaders whose repository is missing then do nothing visible.
 */
class MRefundViewModel(
    private val repositorySection: MFunctionalityRepository? = null,
    private val repository: MRefundRepository? = null,
    private val repositoryService: MServiceRepository? = null,
    private val repositoryJson: MJsonRepository? = null,
    private val localRepository: MLocalRepository? = null
) : MViewModel() {
    /**
     * Replaced as a whole by retrieveServiceList; after a successful fetch, index 0 is always the
     * placeholder entry and the fetched services follow.
     */
    var mListServices = listOf<MService>()
    var isReloadView = true

    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    /**
     * Exposed as read-only LiveData, so observers cannot set values; only this class writes
     * through the mutable backing field.
     */
    private val functionalityList: LiveData<List<MFunctionality>> = _functionalityList
    fun getFunctionalityList() = functionalityList

    private val _retrieveForm = MutableLiveData<List<MRefundDownloadForm>>()
    private val retrieveForm: LiveData<List<MRefundDownloadForm>> = _retrieveForm
    fun getRetrieveForm() = retrieveForm

    private val _retrieveDataInit = MSingleLiveEvent<MRefundInit>()
    /**
     * Unlike the LiveData pairs, this getter returns the same MSingleLiveEvent object as the
     * backing field, so callers receive the writable type.
     */
    private val retrieveDataInit: MSingleLiveEvent<MRefundInit> = _retrieveDataInit
    fun getRetrieveDataInit() = retrieveDataInit

    private val _serviceList = MSingleLiveEvent<List<MService>>()
    private val serviceList: MSingleLiveEvent<List<MService>> = _serviceList
    fun getServiceList() = serviceList

    private val _retrieveParameter = MSingleLiveEvent<List<MRefundParameter>>()
    private val retrieveParameter: MSingleLiveEvent<List<MRefundParameter>> = _retrieveParameter
    fun getRetrieveParameter() = retrieveParameter

    private val _retrieveSaveRefund = MSingleLiveEvent<String>()
    private val retrieveSaveRefund: MSingleLiveEvent<String> = _retrieveSaveRefund
    fun getRetrieveSaveRefund(): MSingleLiveEvent<String> = retrieveSaveRefund

    fun getDataInit(mProgramId: Long) {
        // Set before launching so the loading state is visible at once; LiveData.value assignment
        // must run on the main thread, which viewModelScope also uses by default.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response = repositoryJson?.getDataJson(mProgramId, MUrlEnum.URL_INIT.path, MRefundInitResponse::class.java)) {
                is MDataResult.Success -> {
                    // If the cast fails or the payload data is null, a default MRefundInit is
                    // emitted, so the observer still fires on every success.
                    val result = (response.data as? MRefundInitResponse)?.data?.toInit()?: MRefundInit()
                    _retrieveDataInit.value = result
                }
                is MDataResult.Failure ->
                    if(response.e is MTokenRemoteException) {
                        // The session is cleared before logout is signalled, so whatever reacts to
                        // logout finds no stored session.
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else
                        postResultFailure<MRefundInit>(response, _mOnMessageError)
               else -> { }
            }
            // Reached after every branch, including the null-repository case, so the loading flag
            // never stays on once the coroutine completes normally.
            _mIsViewLoading.value = false
        }
    }

    fun getDownloadForm(mProgramId: Long) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Uses the same URL_JSON path as getParameter; only the response class passed in
            // decides how the payload is parsed.
            when (val response = repositoryJson?.getDataJson(mProgramId, MUrlEnum.URL_JSON.path, MRefundDownloadFormResponse::class.java)) {
                is MDataResult.Success -> {
                    val list = (response.data as? MRefundDownloadFormResponse)?.data?.map { it.toDownloadInsurance() }
                    // Keep the forms of the insurer of the current plan
                    val documentSelected = list?.firstOrNull {
                        val plan = localRepository?.plan()
                        plan != null && it.insurerId == plan.insurerId
                    }
                    // With no plan, no match or an unparsed payload, the documents of a default
                    // MRefundDownloadInsurance are emitted instead of skipping the update.
                    val result = documentSelected ?: MRefundDownloadInsurance()
                    _retrieveForm.value = result.documents
                }
                is MDataResult.Failure ->
                    if(response.e is MTokenRemoteException) {
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else
                        postResultFailure<List<MRefundDownloadForm>>(response, _mOnMessageError)
                else -> { }
            }
            _mIsViewLoading.value = false
        }
    }

    fun retrieveSubFunctionalityList(mListFunctionalityId: Long) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response =
                repositorySection?.fetchSubFunctionalities(mListFunctionalityId)) {
                is MDataListResult.Success -> _functionalityList.value = response.data
                is MDataListResult.Failure ->
                    if (response.e is MTokenRemoteException) {
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else
                        postListFailure<MFunctionality>(response, _mOnMessageError)
                else -> { }
            }
            _mIsViewLoading.value = false
        }
    }

    fun retrieveServiceList() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when(val result = repositoryService?.fetchServices()){
                is MDataListResult.Success -> {
                    // Example: a fetch that returns two services yields three entries, with the id
                    // -1 placeholder first.
                    val newList = arrayListOf<MService>()
                    // Placeholder entry shown first in the selector
                    newList.add(
                        MService(
                            id = -1,
                            image = "",
                            name = "Seleccionar"
                        )
                    )
                    newList.addAll(result.data)
                    // Copied into a read-only list so later edits to newList cannot change what
                    // observers and mListServices hold.
                    mListServices = newList.toList()
                    _serviceList.value = mListServices
                }
                is MDataListResult.Failure ->
                    if(result.e is MTokenRemoteException) {
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else
                        postListFailure<MService>(result, _mOnMessageError)
                else -> { }
            }
            _mIsViewLoading.value = false
        }
    }

    fun getParameter(mProgramId: Long) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response = repositoryJson?.getDataJson(mProgramId, MUrlEnum.URL_JSON.path, MRefundParameterResponse::class.java)) {
                is MDataResult.Success ->
                    _retrieveParameter.value = (response.data as? MRefundParameterResponse)?.data?.map { it.toParameter() } ?: emptyList()
                is MDataResult.Failure ->
                    if(response.e is MTokenRemoteException) {
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else
                        postResultFailure<List<MRefundParameter>>(response, _mOnMessageError)
                else -> { }
            }
            _mIsViewLoading.value = false
        }
    }

    fun setRefund(email: String, city: String, typeCoverage: String, TypeAttention: String, date: String, form: MRefundParameterItems, medicalBill: MRefundParameterItems, listParameter: List<MRefundParameterItems>, extras: List<HashMap<String, Any>> = arrayListOf()) {
        _mIsViewLoading.value = true

        // Order matters: form first, then medical bill, then the caller's list; an invalid form or
        // bill is dropped. Example: invalid form, valid bill and two extras give [bill, p1, p2].
        val mListParameter: MutableList<MRefundParameterItems> = arrayListOf()
        if (form.isValid){
            mListParameter.add(form)
        }
        if (medicalBill.isValid){
            mListParameter.add(medicalBill)
        }
        mListParameter.addAll(listParameter)

        viewModelScope.launch {
            // Unlike the other loaders, this one passes no program id; the extras maps are
            // forwarded unchanged alongside the assembled parameters.
            when(val result = repository?.saveRefund(email, city, typeCoverage, TypeAttention, date, mListParameter, extras)){
                is MDataResult.Success -> _retrieveSaveRefund.value = result.data
                is MDataResult.Failure ->
                    if(result.e is MTokenRemoteException){
                        // Unlike the other methods, the raw exception message is shown even for a
                        // token failure, and it is set directly rather than through the
                        // postResultFailure helper.
                        _mOnMessageError.value = result.e.message
                        localRepository?.clearSession()
                        _mLogout.value = true
                    }
                    else {
                        _mOnMessageError.value = result.e.message
                    }
                else -> { }
            }
            // Cleared after the save result is posted, so an observer of the save event still sees
            // the loading state as active when it runs.
            _mIsViewLoading.value = false
        }
    }
}
