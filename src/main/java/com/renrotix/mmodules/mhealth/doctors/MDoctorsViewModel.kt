package com.renrotix.mmodules.mhealth.doctors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.renrotix.mmodules.health.common.data.MCommonRepository
import com.renrotix.mmodules.health.common.data.enums.TypeQualificationEnum
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorPagRepository
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MDoctor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Holds the state of the doctors screens
 *
 * @param repository Doctor repository class to be in charge of fetch objects
 * @param repositoryPag Doctor paging repository to be in charge of fetch pag objects
 * @param repositoryCommon Common repository class library
 */
class MDoctorsViewModel(
    private val repository: MDoctorRepository,
    private val repositoryPag: MDoctorPagRepository,
    private val repositoryCommon: MCommonRepository
) : MViewModel() {
    // Jobs
    var searchJob: Job? = null

    //Doctors list
    private val _doctorList = MutableLiveData<List<MDoctor>>()
    val doctorList: LiveData<List<MDoctor>> = _doctorList

    //Detail doctors
    private val _doctorDetail = MutableLiveData<MDoctor>()
    val doctorDetail: LiveData<MDoctor> = _doctorDetail

    //Like doctor
    private val _sentLikeDoctor = MSingleLiveEvent<String>()
    val sentLikeDoctor: MSingleLiveEvent<String> = _sentLikeDoctor

    //Handle ui state
    var isReloadView: Boolean = true

    /**
     * Cancel the current search job if it is active
     */
    fun cancelOperationSearch() {
        // A null or already finished job is left alone.
        searchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Get doctor detail by doctor id
     * @param idDoctor Id doctor
     */
    fun getDoctorDetail(idDoctor: String) {
        _mIsViewLoading.value = true
        // searchJob holds only the latest job; starting a new detail or list request replaces the
        // reference without cancelling the earlier one, so cancelOperationSearch reaches only the
        // most recent.
        searchJob = viewModelScope.launch {
            when (val result = repository.getDoctorDetail(idDoctor)) {
                is MDataResult.Success -> _doctorDetail.value = result.data
                is MDataResult.Failure -> {
                    _mOnMessageError.value = result.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Retrieve all doctors
     * We are going to replace this method by retrieveDoctorsWithPag
     */
    @Deprecated(
        "We are going to replace with retrieveDoctorsWithPag",
        ReplaceWith("retrieveDoctorsWithPag")
    )
    /**
     * Each filter defaults to "-1" and is passed to the repository unchanged.
     */
    fun retrieveDoctors(
        query: String = "-1",
        specialtyId: String = "-1",
        supplierId: String = "-1",
        startHour: String = "-1",
        endHour: String = "-1",
        day: String = "-1",
        locationId: String = "-1"
    ) {
        _mIsViewLoading.value = true
        searchJob = viewModelScope.launch {
            when (val result = repository.fetchDoctors(query, specialtyId, supplierId, startHour, endHour, day, locationId)) {
                is MDataListResult.Success -> _doctorList.value = result.data
                is MDataListResult.Failure -> {
                    _mOnMessageError.value = result.e.message
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * This is the new method to retrieve doctors with pagination
     * @param query String to filter
     * @param specialtyId Id Specialty to filter
     * @param supplierId Id Supplier to filter
     * @param startHour Start hour to filter
     * @param endHour End hour to filter
     * @param day Day to filter
     * @param locationId Location id to filter
     * @return LiveData<PagingData<MDoctor>>
     */
    fun retrieveDoctorsWithPag(
        query: String = "-1",
        specialtyId: String = "-1",
        supplierId: String = "-1",
        startHour: String = "-1",
        endHour: String = "-1",
        day: String = "-1",
        locationId: String = "-1"
    ): LiveData<PagingData<MDoctor>> {
        // Every call builds a new flow and a new LiveData; collection starts only when that
        // LiveData gets an active observer. catch handles only errors from upstream, after which
        // the flow completes and this LiveData emits no further pages, so callers must call again
        // to retry.
        return repositoryPag.fetchDoctors(query, specialtyId, supplierId, startHour, endHour, day, locationId)
            .catch { e: Throwable ->
                _mIsViewLoading.value = false
                // The loading flag is only cleared here on error.
                _mOnMessageError.value = e.message
            }.asLiveData()
    }

    /**
     * Set like to doctor
     * @param idDoctor Id of doctor
     */
    fun setLikeDoctor(idDoctor: String){
        viewModelScope.launch {
            // The first argument is always an empty string and the qualification type is fixed to
            // DOCTOR; no job is stored, so cancelOperationSearch does not affect this request.
            when (val result = repositoryCommon.setLike("", idDoctor, TypeQualificationEnum.DOCTOR.type)) {
                is MDataResult.Success -> _sentLikeDoctor.value = result.data
                is MDataResult.Failure -> _mOnMessageError.value = result.e.message
            }
        }
    }
}
