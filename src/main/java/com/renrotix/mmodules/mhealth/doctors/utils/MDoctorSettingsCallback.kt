package com.renrotix.mmodules.mhealth.doctors.utils

import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MSpecialty

/**
 * Receives the department and specialty chosen in the doctors' filter dialog (null when its
 * spinner has no selection).
 */
interface MDoctorSettingsCallback {
    fun onAction(department: MProviderLocation?, speciality: MSpecialty?)
}
