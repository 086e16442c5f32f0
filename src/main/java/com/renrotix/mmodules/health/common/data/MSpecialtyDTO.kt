/*
 * Holds one specialty row parsed by a Moshi-generated adapter; specialty has no @Json name, so it
 * binds to the JSON key specialty.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep

import com.renrotix.v4.mcore.domain.MSpecialty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MSpecialtyDTO(
    @Json(name = "idspecialty") val specialtyId: Long?,
    @Json(name = "idsupplier") val providerId: Long?,
    val specialty: String?,
    @Json(name = "numdocs") val docs: Int?,
) {
    /**
     * Missing ids become -1 and a missing count becomes 0; for example, a null numdocs gives docs
     * 0.
     */
    fun toSpecialty(): MSpecialty = MSpecialty(
        specialtyId = specialtyId ?: -1,
        providerId = providerId ?: -1,
        specialty = specialty ?: "",
        docs = docs ?: 0
    )
}
