/*
 * Supplies the schedule screen's view model factory. Each call of factory builds a new
 * MDoctorScheduleViewModel with new MSpecialtiesRepository, MProviderPagRepository and
 * MProvidersRepository instances and wraps it with createFactory.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import com.renrotix.mmodules.health.common.data.MProviderPagRepository
import com.renrotix.mmodules.health.common.data.MProvidersRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.v4.mcore.core.extensions.createFactory

object MDoctorScheduleViewModelFactory {
    /**
     * A lambda rather than a value, so the repositories and the view model are built only when the
     * fragment's activityViewModels calls it.
     */
    val factory = {
        createFactory(
            MDoctorScheduleViewModel(
                MSpecialtiesRepository(),
                MProviderPagRepository(),
                MProvidersRepository()
            )
        )

    }
}
