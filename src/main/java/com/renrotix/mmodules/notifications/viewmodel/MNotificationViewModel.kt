package com.renrotix.mmodules.notifications.viewmodel

import androidx.lifecycle.viewModelScope
import app.text.util.TextHelpers
import com.renrotix.mmodules.notifications.data.MNotification
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.mmodules.notifications.data.MNotificationStatus
import com.renrotix.mmodules.notifications.data.MNotificationStatusView
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class MNotificationViewModel(
    private val repository: MNotificationRepository,
    private val localRepository: MLocalRepository
) : MViewModel() {

    private val _retrieveNotification = MSingleLiveEvent<List<MNotification>>()
    val retrieveNotification: MSingleLiveEvent<List<MNotification>> = _retrieveNotification

    private val _retrieveNotificationStatus = MSingleLiveEvent<MNotificationStatus>()
    val retrieveNotificationStatus: MSingleLiveEvent<MNotificationStatus> = _retrieveNotificationStatus

    private val _countNotificationStatus = MSingleLiveEvent<Int>()
    val countNotificationStatus: MSingleLiveEvent<Int> = _countNotificationStatus

    private val _logout = MSingleLiveEvent<Boolean>()
    val logout: MSingleLiveEvent<Boolean> = _logout

    private fun getListNotification(status: MNotificationStatus) {
        viewModelScope.launch {
            when (val response = repository.getNotification()) {
                is MDataListResult.Success -> {
                    var notifications = response.data.toMutableList()
                    var listNotificationStatus = getListNotificationStatus(status.notificationStatus)
                    var listNotificationHidden = getListNotificationHidden(status.notificationStatus)
                    notifications.removeAll { notification -> listNotificationHidden.contains(notification.idNotification) }
                    var count = 0
                    notifications.forEach {
                        if (listNotificationStatus.contains(it.idNotification)) {
                            count++
                        }
                    }
                    _countNotificationStatus.value = notifications.size - count
                }
                else -> {}
            }
        }
    }

    fun getCountNotification() {
        viewModelScope.launch {
            val statusResponse = repository.getNotificationStatus()

            when (statusResponse) {
                is MDataResult.Success -> {
                    getListNotification(statusResponse.data)
                }
                else -> {}
            }
        }
    }

    fun getDataNotification() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val statusResponse = repository.getNotificationStatus()

            when (statusResponse) {
                is MDataResult.Success -> {
                    _retrieveNotificationStatus.value = statusResponse.data

                    getNotification()
                }
                is MDataResult.Failure -> {
                    val exception = statusResponse.e

                    if (exception is MTokenRemoteException) {
                        localRepository.clearSession()
                        _logout.value = true
                    } else {
                        _mIsViewLoading.value = false
                        TextHelpers.postResultFailure(statusResponse, _mOnMessageError)
                    }
                }
                else -> {
                    _mIsViewLoading.value = false
                }
            }
        }
    }

    fun getListNotificationHidden(notificationStatus: MNotificationStatusView): MutableList<Int> {
        return try {
            notificationStatus.hidden.toMutableList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mutableListOf()
        }
    }

    fun getListNotificationStatus(notificationStatus: MNotificationStatusView): MutableList<Int> {
        return try {
            notificationStatus.viewed.toMutableList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mutableListOf()
        }
    }

    fun getNotification() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response = repository.getNotification()) {
                is MDataListResult.Success -> _retrieveNotification.value = response.data
                is MDataListResult.Failure -> _mOnMessageError.value = response.e.message
                else -> {}
            }
            _mIsViewLoading.value = false
        }
    }

    fun updateNotificationStatus(idReg: String, listSates: List<Int>, listHidden: List<Int>) {
        viewModelScope.launch {
            repository.updateStatus(idReg, listSates, listHidden)
        }
    }
}
