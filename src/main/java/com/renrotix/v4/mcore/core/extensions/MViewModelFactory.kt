package com.renrotix.v4.mcore.core.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory that hands out this same view model, like MViewModel's member of the same name, for
 * `by viewModels { viewModel.createFactory() }` on any view model.
 */
fun <T : ViewModel> T.createFactory(): ViewModelProvider.Factory {
    val viewModel = this
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <M : ViewModel> create(modelClass: Class<M>): M = viewModel as M
    }
}

@JvmName("createFactoryOf")
fun createFactory(viewModel: ViewModel): ViewModelProvider.Factory = viewModel.createFactory()
