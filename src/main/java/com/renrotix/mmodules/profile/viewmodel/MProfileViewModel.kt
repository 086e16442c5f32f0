/*
 * Loads the signed-in user's profile data, dependents and affiliate info, logs the user out, and
 * uploads a profile photo with or without a new cell phone number, publishing results through
 * LiveData and single-live events. Each action raises a loading flag, runs the repository call in
 * viewModelScope, branches on Success or Failure and then lowers the flag. A MTokenRemoteException
 * always clears the local session and posts true to _mLogout. Any other failure posts the
 * exception message. Actions that need affiliateRepository do nothing at all when it is null: no
 * loading flag and no event.
 */
package com.renrotix.mmodules.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.maffiliate.data.MAffiliateExternalRepository
import com.renrotix.mmodules.profile.data.model.MDependents
import com.renrotix.mmodules.profile.data.model.MProfileRepository
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MAffiliateInfo
import com.renrotix.v4.mcore.domain.MPlan

import java.io.File

import kotlinx.coroutines.launch

/**
 * More info on ProfileViewModel class methods:
 * 1. @see MProfileRepository for the remote calls
 * 2. @see getAffiliateInfo Loads a MAffiliateInfo
 * 3. @see retrieveDependent Retrieves a list of dependents
 * 4. @see setLogout Logs out and clears the local session
 * 5. @see updateImageAndInfo Updates the profile info and the profile photo
 *
 * Complimented with [MLocalRepository], you may use it for things like:
 * 1. App Info
 * 2. User Info
 * 3. User session
 * 4. Plan info (session)
 *
 * A [MTokenRemoteException] on any call clears the session and triggers a logout.
 */

class MProfileViewModel(
    private val repository: MProfileRepository,
    internal val mLocalRepository: MLocalRepository,
    private val affiliateRepository: MAffiliateExternalRepository? = null
): MViewModel() {
    /**
     * Written only by a successful retrieveDependent. The UI gets the read-only dependentList view
     * of it.
     */
    private val _dependentList = MutableLiveData<List<MDependents>>()
    val dependentList: LiveData<List<MDependents>>  = _dependentList

    /**
     * These getters read the local repository on every access and cache nothing, so they reflect
     * whatever session is stored at that moment.
     */
    val appInfo: MAppInfo
        get() = mLocalRepository.appInfo()

    val userData: MAffiliate?
        get() = mLocalRepository.session()

    val userInfo: MAffiliateInfo?
        get() = mLocalRepository.affiliateInfo()

    val userPlan: MPlan
        get() = mLocalRepository.plan()


    /**
     * The public property is the same instance as its backing field and keeps the MSingleLiveEvent
     * type, so observers receive the mutable type rather than LiveData.
     */
    internal val _retrieveAffiliateInfo = MSingleLiveEvent<MAffiliateInfo>()
    val retrieveAffiliateInfo: MSingleLiveEvent<MAffiliateInfo> = _retrieveAffiliateInfo

    /**
     * This is a loading flag just for photo uploads, so photo progress stays apart from
     * _mIsViewLoading, which every other action uses.
     */
    internal val _mViewLoadingPhoto = MSingleLiveEvent<Boolean>()
    val mViewLoadingPhoto: MSingleLiveEvent<Boolean> = _mViewLoadingPhoto

    /**
     * Photo failures that are not token failures report here instead of through _mOnMessageError.
     */
    internal val _mErrorUpdateUserPhoto = MSingleLiveEvent<String>()
    val mErrorUpdateUserPhoto: MSingleLiveEvent<String> = _mErrorUpdateUserPhoto

    /**
     * Posts true when a photo update succeeds. The data returned by the repository is discarded.
     */
    internal val _completeUpdateUserPhoto = MSingleLiveEvent<Boolean>()
    val completeUpdateUserPhoto: MSingleLiveEvent<Boolean> = _completeUpdateUserPhoto

    /**
     * Carries the string data returned when an info-and-image update succeeds.
     */
    internal val _completeUpdateUser = MSingleLiveEvent<String>()
    val completeUpdateUser: MSingleLiveEvent<String> = _completeUpdateUser

    /**
     * If affiliateRepository is null the call is a no-op: the loading flag is never set and
     * observers get no result.
     */
    fun getAffiliateInfo() {
        affiliateRepository?.let { repo ->
            _mIsViewLoading.value = true
            // viewModelScope runs on the main dispatcher, which allows the direct .value
            // assignments below. The coroutine is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                when (val result = repo.getInfo()) {
                    is MDataResult.Success -> _retrieveAffiliateInfo.value = result.data
                    is MDataResult.Failure -> {
                        // The session is cleared before the logout event is posted, so an observer
                        // reacting to _mLogout already finds the local session empty.
                        when (result.e) {
                            is MTokenRemoteException -> {
                                mLocalRepository.clearSession()
                                _mLogout.value = true
                            } else -> _mOnMessageError.value = result.e.message
                        }
                    }
                }
                // Reached after either branch, so the spinner is lowered on both success and
                // failure.
                _mIsViewLoading.value = false
            }
        }
    }

    /**
     * Uses the non-null repository, so unlike the affiliate-backed actions this always runs and
     * always raises the loading flag.
     */
    fun retrieveDependent() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result: MDataListResult<MDependents> = repository.getDependent()) {
                is MDataListResult.Success -> _dependentList.value = result.data
                is MDataListResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            mLocalRepository.clearSession()
                            _mLogout.value = true
                        } else -> _mOnMessageError.value = result.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * A successful remote logout and a token failure end the same way: the session is cleared and
     * _mLogout posts true. Any other failure keeps the session and only shows the message.
     */
    fun setLogout() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.setLogout()) {
                is MDataResult.Success -> {
                    mLocalRepository.clearSession()
                    _mLogout.value = true
                }
                is MDataResult.Failure -> {
                    when (result.e) {
                        is MTokenRemoteException -> {
                            mLocalRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> _mOnMessageError.value = result.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    @Deprecated(
        message = "Use updateImageAndInfo(fileName,fileEncoded,cellPhone)",
        ReplaceWith("updateImageAndInfo(fileName,fileEncoded,cellPhone)")
    )
    /**
     * With the default cellPhone of "" the call still goes through the File-based repository
     * update. A successful update posts its returned string to completeUpdateUser.
     */
    fun updateImageAndInfo(file: File?, cellPhone: String = "") {
        affiliateRepository?.let { repoExt ->
            _mIsViewLoading.value = true
            viewModelScope.launch {
                when (val result = repoExt.updateImageAndInfo(file, cellPhone)) {
                    is MDataResult.Success -> _completeUpdateUser.value = result.data
                    is MDataResult.Failure -> {
                        when (result.e) {
                            is MTokenRemoteException -> {
                                mLocalRepository.clearSession()
                                _mLogout.value = true
                            } else -> _mOnMessageError.value = result.e.message
                        }
                    }
                }
                _mIsViewLoading.value = false
            }
        }
    }
    /**
     * Does the same work as the File overload but sends an already encoded image with its file
     * name.
     */
    fun updateImageAndInfo(fileName: String, fileEncoded: String, cellPhone: String = "") {
        affiliateRepository?.let { repoExt ->
            _mIsViewLoading.value = true
            viewModelScope.launch {
                when (val result = repoExt.updateImageAndInfo(fileName, fileEncoded, cellPhone)) {
                    is MDataResult.Success -> _completeUpdateUser.value = result.data
                    is MDataResult.Failure -> {
                        when (result.e) {
                            is MTokenRemoteException -> {
                                mLocalRepository.clearSession()
                                _mLogout.value = true
                            } else -> _mOnMessageError.value = result.e.message
                        }
                    }
                }
                _mIsViewLoading.value = false
            }
        }
    }

    @Deprecated(
        message = "Use updatePhoto(fileName,fileEncoded)",
        ReplaceWith("updatePhoto(fileName,fileEncoded)")
    )
    /**
     * Passes only the file, so the remaining arguments are left to the repository overload.
     * Results go to the photo-specific events rather than the general ones.
     */
    fun updatePhoto(file: File) {
        affiliateRepository?.let { repoExt ->
            _mViewLoadingPhoto.value = true
            viewModelScope.launch {
                when (val result = repoExt.updateImageAndInfo(file)) {
                    is MDataResult.Success -> _completeUpdateUserPhoto.value = true
                    is MDataResult.Failure -> {
                        when (result.e) {
                            is MTokenRemoteException -> {
                                mLocalRepository.clearSession()
                                _mLogout.value = true
                            } else -> _mErrorUpdateUserPhoto.value = result.e.message
                        }
                    }
                }
                // The photo flag is lowered here in every branch, including after a token logout.
                _mViewLoadingPhoto.value = false
            }
        }
    }
    /**
     * The nullable name and encoded content are passed on unchanged. Success posts only true, and
     * other failures go to mErrorUpdateUserPhoto.
     */
    fun updatePhoto(fileName: String?, fileEncoded: String?, cellPhone: String = "") {
        affiliateRepository?.let { repoExt ->
            _mViewLoadingPhoto.value = true
            viewModelScope.launch {
                when (val result = repoExt.updateImageAndInfo(fileName, fileEncoded, cellPhone)) {
                    is MDataResult.Success -> _completeUpdateUserPhoto.value = true
                    is MDataResult.Failure -> {
                        when (result.e) {
                            is MTokenRemoteException -> {
                                mLocalRepository.clearSession()
                                _mLogout.value = true
                            } else -> _mErrorUpdateUserPhoto.value = result.e.message
                        }
                    }
                }
                // Resets the photo loading flag after success, error or logout alike.
                _mViewLoadingPhoto.value = false
            }
        }
    }
}
