/*
 * Gives MRefundFragment's viewModels delegate a factory producer; each invocation constructs a new
 * MRefundViewModel with new repository instances and wraps it with createFactory.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository

class RefundViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke() =
        createFactory(
            viewModel = MRefundViewModel(
                repositorySection = MFunctionalityRepository(),
                localRepository = MLocalRepository()
            )
        )
}
