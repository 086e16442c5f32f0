package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.domain.MHealthCenter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MHealthCenterDTO(
    //id de supliers del doctor
    @Json(name = "iddoctorsupplier") val idDoctorSupplier: Long?,
    //id del doctor
    val cmp: String?,
    //id de supliers del centro medico
    @Json(name = "idsupplier") val idSupplier: Long?,
    //nombre del centro medico
    val supplier: String?,
    //id de la ubicacion del centro medico
    @Json(name = "idlocation") val idLocation: Long?,
    //latitud donde se encuentra el centro medico
    val latitude: String?,
    //longitud donde se encuentra el centro medico
    val longitude: String?
) {
    /**
     * Nulls become sentinels, -1 for ids and empty string for text and coordinates, so
     * MHealthCenter never receives null.
     */
    fun toHealthCenter(): MHealthCenter {
        return MHealthCenter(
            idDoctorSupplier ?: -1,
            cmp ?:"",
            idSupplier ?: -1,
            supplier ?: "",
            idLocation ?: -1,
            latitude ?: "",
            longitude ?: ""
        )

    }
}
