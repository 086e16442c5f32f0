/*
 * Supplies an MHealthViewModel built on the given MFunctionalityRepository to a ViewModelProvider,
 * and rejects any class it cannot satisfy with IllegalArgumentException.
 */
package com.renrotix.mmodules.health

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository

class MHealthModelFactory(private val repository: MFunctionalityRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches the class itself or any of its supertypes, so the cast holds.
        if (modelClass.isAssignableFrom(MHealthViewModel::class.java))
            return MHealthViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
