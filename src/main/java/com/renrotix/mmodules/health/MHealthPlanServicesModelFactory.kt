/*
 * Supplies an MHealthPlanServicesViewModel built on the given MServiceRepository when a
 * ViewModelProvider requests it; an unrelated class throws IllegalArgumentException.
 */
package com.renrotix.mmodules.health

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.health.data.MServiceRepository

class MHealthPlanServicesModelFactory(private val repository: MServiceRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype of MHealthPlanServicesViewModel also passes this check, and the cast stays
        // valid.
        if (modelClass.isAssignableFrom(MHealthPlanServicesViewModel::class.java))
            return MHealthPlanServicesViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
