/*
 * Runs the screen's loads and its save as coroutines in viewModelScope and posts each outcome to
 * observable fields. Every load or save method follows the same path. It sets the inherited
 * loading flag, calls one repository, then posts a success value to its own LiveData or
 * MSingleLiveEvent, and finally clears the flag. Every failure branch handles a token exception by
 * clearing the local session and raising the inherited logout flag. Any other exception has its
 * message posted instead. getTortaLia also caches its list in listTortaLia, which filterTortaLia
 * reads later.
 */
package com.renrotix.mmodules.tortalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.tortalia.data.MTortaLia
import com.renrotix.mmodules.tortalia.data.MTortaLiaInit
import com.renrotix.mmodules.tortalia.data.MTortaLiaInitResponse
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameter
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameterItem
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameterResponse
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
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
 * repositorySection and repositoryJson may be null. In that case the safe call gives null, the
 * when falls to its empty else branch, and only the loading flag is toggled, with nothing posted.
 */
class MTortaLiaViewModel(
    private val repositorySection: MFunctionalityRepository?,
    private val repositoryJson: MJsonRepository?,
    private val repository: MTortaLiaRepository,
    private val localRepository: MLocalRepository,
) : MViewModel() {

    var isReloadView: Boolean = true
    /**
     * A public var, so code outside this class can also replace the list that filterTortaLia
     * reads.
     */
    var listTortaLia: List<MTortaLia> = emptyList()

    /**
     * A MutableLiveData keeps its last value and delivers it to each new observer, so the latest
     * functionality list survives observer re-registration.
     */
    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    val functionalityList: LiveData<List<MFunctionality>> get() = _functionalityList

    private val _retrieveDataInit = MSingleLiveEvent<MTortaLiaInit>()
    val retrieveDataInit: MSingleLiveEvent<MTortaLiaInit> get() = _retrieveDataInit

    private val _retrieveSaveTortaLia = MSingleLiveEvent<String>()
    val retrieveSaveTortaLia: MSingleLiveEvent<String> get() = _retrieveSaveTortaLia

    private val _retrieveTortaLia = MSingleLiveEvent<Boolean>()
    val retrieveTortaLia: MSingleLiveEvent<Boolean> get() = _retrieveTortaLia

    private val _retrieveDetailTortaLia = MSingleLiveEvent<MTortaLia>()
    val retrieveDetailTortaLia: MSingleLiveEvent<MTortaLia> get() = _retrieveDetailTortaLia

    private val _retrieveParameter = MSingleLiveEvent<List<MTortaLiaParameter>>()
    val retrieveParameter: MSingleLiveEvent<List<MTortaLiaParameter>> get() = _retrieveParameter

    /**
     * Filters only the list from the last successful getTortaLia. It returns empty before that,
     * and a failed load keeps the previous list.
     */
    fun filterTortaLia(state: Int): List<MTortaLia> {
        // Keeps the original order. For example, states [1, 2, 1] with state 1 give the first and
        // third items, and a state no item has gives an empty list.
        return listTortaLia.filter { it.state == state }
    }

    fun getDataInit(id: Long) {
        // Set before launch, so the flag is already true when the coroutine starts its request.
        _mIsViewLoading.value = true

        viewModelScope.launch {
            // Asks for the payload by id and MUrlEnum.URL_INIT.path, parsed as
            // MTortaLiaInitResponse. A null repositoryJson makes the result null, which falls to
            // else.
            when (val result = repositoryJson?.getDataJson(id, MUrlEnum.URL_INIT.path, MTortaLiaInitResponse::class.java)) {
                is MDataResult.Success -> {
                    // If the payload is missing or of another type, observers get a default
                    // MTortaLiaInit, not nothing.
                    val data = (result.data as? MTortaLiaInitResponse)?.data?.toInit() ?: MTortaLiaInit()
                    _retrieveDataInit.value = data
                }

                is MDataResult.Failure -> {
                    // For a token failure this path logs out without posting an error message.
                    // getDetailTortaLia, getTortaLia and saveTortaLia post the message
                    // first.
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }

                else -> {}
            }

            // Runs after whichever branch was taken, including the else branch.
            _mIsViewLoading.value = false
        }
    }

    fun getDetailTortaLia(id: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            when (val result = repository.getDetailTortaLia(id)) {
                is MDataResult.Success -> {
                    // result.data is posted as returned, with no default substituted as
                    // getDataInit does.
                    _retrieveDetailTortaLia.value = result.data
                }

                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        _mOnMessageError.value = result.e.message
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    fun getTortaLia() {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            // Takes no argument, so each call reloads the whole list.
            when (val result = repository.getTortaLia()) {
                is MDataListResult.Success -> {
                    // The cache is replaced before the event fires, so observers calling
                    // filterTortaLia from it see the new list.
                    listTortaLia = result.data
                    // Carries only a signal. The data itself is read from listTortaLia.
                    _retrieveTortaLia.value = true
                }

                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        _mOnMessageError.value = result.e.message
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    fun getParameter(id: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            // Same call as getDataInit but with MUrlEnum.URL_JSON.path, parsed as
            // MTortaLiaParameterResponse.
            when (val result = repositoryJson?.getDataJson(id, MUrlEnum.URL_JSON.path, MTortaLiaParameterResponse::class.java)) {
                is MDataResult.Success -> {
                    // Each response item maps through toParameter in order, so three items give
                    // three parameters. A missing payload or one of another type posts an empty
                    // list rather than nothing.
                    val list = (result.data as? MTortaLiaParameterResponse)
                        ?.data?.map { it.toParameter() } ?: emptyList()
                    _retrieveParameter.value = list
                }

                is MDataResult.Failure -> {
                    // As in getDataInit, a token failure here logs out without posting a message.
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }

                else -> {}
            }

            _mIsViewLoading.value = false
        }
    }

    fun retrieveSubFunctionalityList(id: Long) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            // With a null repositorySection nothing is posted and only the loading flag changes.
            when (val result = repositorySection?.fetchSubFunctionalities(id)) {
                is MDataListResult.Success -> {
                    _functionalityList.value = result.data
                }

                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }

                else -> {}
            }

            _mIsViewLoading.value = false
        }
    }

    /**
     * Does no checks of its own. Every argument, including empty strings or an empty files list,
     * goes to repository.saveTortaLia in the same order.
     */
    fun saveTortaLia(
        dateStar: String,
        dateEnd: String,
        diagnosis: String,
        medicalCenter: String,
        doctor: String,
        email: String,
        phone: String,
        files: List<MTortaLiaParameterItem>,
    ) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            when (val result = repository.saveTortaLia(
                dateStar, dateEnd, diagnosis, medicalCenter, doctor, email, phone, files
            )) {
                is MDataResult.Success -> {
                    // The String returned by the repository is posted as it is.
                    _retrieveSaveTortaLia.value = result.data
                }

                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        _mOnMessageError.value = result.e.message
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            // Cleared after either branch, so observers can stop showing progress whether the save
            // succeeded or failed.
            _mIsViewLoading.value = false
        }
    }


}
