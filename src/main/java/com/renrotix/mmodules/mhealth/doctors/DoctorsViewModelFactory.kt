/*
 * Supplies a lambda that, on each call, builds a new MDoctorsViewModel from fresh doctor,
 * paged-doctor and common repositories and turns it into a ViewModelProvider.Factory through
 * createFactory.
 */
package com.renrotix.mmodules.mhealth.doctors

import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.health.common.data.MCommonRepository
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorPagRepository
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorRepository
import com.renrotix.v4.mcore.core.extensions.createFactory

val DoctorsViewModelFactory : () -> ViewModelProvider.Factory = {
    MDoctorsViewModel(
        MDoctorRepository(),
        MDoctorPagRepository(),
        MCommonRepository()
    ).createFactory()
}
