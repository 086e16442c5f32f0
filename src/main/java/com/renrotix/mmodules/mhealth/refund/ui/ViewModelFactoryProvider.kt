package com.renrotix.mmodules.mhealth.refund.ui

import com.renrotix.mmodules.health.data.MServiceRepository
import com.renrotix.mmodules.mhealth.refund.data.MRefundRepository
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository

// The view model's first constructor parameter keeps its default value
internal val ViewModelFactoryProvider
    get() = createFactory(
        MRefundViewModel(
            repository = MRefundRepository(),
            repositoryService = MServiceRepository(),
            repositoryJson = MJsonRepository(),
            localRepository = MLocalRepository()
        )
    )
