/*
 * Lets a ViewModelProvider create MFunctionalityViewModel with its two repositories, since that
 * view model needs constructor arguments.
 */
package com.renrotix.v4.mcore.data.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository

class MFunctionalityModelFactory(
    private val repository: MFunctionalityRepository,
    private val mLocalRepository: MLocalRepository
)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for supertypes such as ViewModel itself. Any unrelated class
        // reaches the throw.
        if (modelClass.isAssignableFrom(MFunctionalityViewModel::class.java))
            return MFunctionalityViewModel(repository,mLocalRepository) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
