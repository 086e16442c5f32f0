package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.domain.MSchedules
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable lets instances be put in a Bundle or Intent extra.
 */
@JsonClass(generateAdapter = true)
data class MSchedulesDTO(
    @Json(name = "idschedule") val idSchedule: Long?,
    val cmp: String?,
    //id de supliers del centro medico
    @Json(name = "idsupplier") val idSupplier: Long?,
    //Hora inicio de atencion dentro de cierto dia
    @Json(name = "starthour") val startHour: String?,
    //Hora fin de atencion dentro de cierto dia
    @Json(name = "endhour") val endHour: String?,
    //Id dia
    val day: Int?
): Serializable{
    /**
     * Same sentinel rule: missing ids and day become -1, missing hours become empty strings.
     */
    fun toSchedule(): MSchedules {
        return MSchedules(
            idSchedule ?: -1,
            cmp?: "",
            idSupplier ?:-1,
            startHour?: "",
            endHour?: "",
            day?: -1
        )
    }
}
