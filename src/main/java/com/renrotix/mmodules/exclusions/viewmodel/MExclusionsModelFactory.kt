/*
 * Lets the lifecycle library build MExclusionsViewModel with a repository and a local session
 * store, since the default factory can only call no-argument constructors.
 */
package com.renrotix.mmodules.exclusions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.exclusions.data.MExclusionsRepository
import com.renrotix.v4.mcore.data.MLocalRepository

class MExclusionsModelFactory(
    private val repository: MExclusionsRepository,
    private val localRepository: MLocalRepository
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of MExclusionsViewModel, such as ViewModel
        // itself. Any other class throws.
        if (modelClass.isAssignableFrom(MExclusionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MExclusionsViewModel(repository, localRepository) as T
        } else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
