/*
 * Builds the download-plans view model for a ViewModelProvider, passing it the JSON and local
 * repositories this factory was constructed with.
 */
package com.renrotix.mmodules.downloadplans.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository

class MDownloadPlansModelFactory(private val jsonRepository: MJsonRepository,
                                 private val localRepository: MLocalRepository)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MDownloadPlansViewModel; any
        // other class throws instead of returning a model.
        return if (modelClass.isAssignableFrom(MDownloadPlansViewModel::class.java)) {
            MDownloadPlansViewModel(jsonRepository, localRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
