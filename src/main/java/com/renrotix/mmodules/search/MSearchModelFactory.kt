/*
 * Builds the search screen's view model from the search repository and local repository held by
 * the factory; any other requested class ends in an IllegalArgumentException.
 */
package com.renrotix.mmodules.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renrotix.mmodules.search.data.MSearchRepository
import com.renrotix.v4.mcore.data.MLocalRepository

class MSearchModelFactory (private val repository: MSearchRepository, private val localRepository: MLocalRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MSearchViewModel::class.java)) {
            return MSearchViewModel(repository, localRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
