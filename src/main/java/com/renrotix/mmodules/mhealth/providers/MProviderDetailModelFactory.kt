/*
 * Builds MProviderDetailViewModel with the repository given to this factory, since the default
 * ViewModel factory needs a no-argument constructor.
 */
package com.renrotix.mmodules.mhealth.providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.mhealth.providers.data.MProviderRepository

class MProviderDetailModelFactory(private val repository: MProviderRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches a requested supertype of MProviderDetailViewModel; any other class
        // throws.
        if (modelClass.isAssignableFrom(MProviderDetailViewModel::class.java))
            return MProviderDetailViewModel(repository) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
