/*
 * Builds MNutritionViewModel for a ViewModelProvider, passing it the four repositories this
 * factory was given, and refuses any other requested class.
 */
package com.renrotix.mmodules.mhealth.nutrition.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository

class MNutritionFactory (
    private val repositorySection: MFunctionalityRepository,
    private val repository: MNutritionRepository,
    private val repositoryJson: MJsonRepository,
    private val localRepository: MLocalRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T{
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; every
        // other class falls through to the exception below.
        if (modelClass.isAssignableFrom(MNutritionViewModel::class.java)) {
            return (MNutritionViewModel(repositorySection,repository,repositoryJson,localRepository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
