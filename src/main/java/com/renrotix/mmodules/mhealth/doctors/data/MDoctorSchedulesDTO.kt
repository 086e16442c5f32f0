/*
 * Moshi DTO for a supplier's doctor schedules, converted to the domain MDoctorSchedules.
 */
package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.domain.MDoctorSchedules
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MDoctorSchedulesDTO(
    @Json(name = "idsupplier") val idSupplier: Long?,
    val suppliers: String?,
    @Json(name = "doctorshedules") val schedules: List<MSchedulesDTO>?
) : Serializable {
    /**
     * Null fields become -1, an empty string or an empty list, so none of these three domain
     * fields is null.
     */
    fun toDoctorSchedules() = MDoctorSchedules(
        idSupplier = idSupplier ?: -1,
        suppliers = suppliers ?: "",
        schedules = schedules?.map { it.toSchedule() } ?: emptyList()
    )
}
