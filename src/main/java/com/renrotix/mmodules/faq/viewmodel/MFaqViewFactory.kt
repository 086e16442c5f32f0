/*
 * Supplies an MFaqViewModel built on the given MFaqRepository to a ViewModelProvider; a request
 * for any unrelated class throws IllegalArgumentException.
 */
package com.renrotix.mmodules.faq.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.faq.data.MFaqRepository

class MFaqViewFactory(private val repository: MFaqRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches supertypes of MFaqViewModel, so the cast holds.
        if (modelClass.isAssignableFrom(MFaqViewModel::class.java))
            return MFaqViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
