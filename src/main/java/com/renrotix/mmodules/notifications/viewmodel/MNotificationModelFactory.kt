package com.renrotix.mmodules.notifications.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.data.MLocalRepository

class MNotificationModelFactory(
    private val repository: MNotificationRepository,
    private val localRepository: MLocalRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MNotificationViewModel::class.java)) {
            MNotificationViewModel(repository, localRepository) as T
        } else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
