/*
 * Moshi-parsed covered and deductible totals, kept as strings, converted into the domain
 * MTotalClinics.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MTotalClinics
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MTotalClinicsDTO(
    @Json(name = "idsupplier") val idSupplier: String?,
    val covered: String?,
    val deductible: String?
): Serializable {
    /**
     * The id passed on is always "-1", and a null covered or deductible becomes an empty string.
     */
    fun toTotalClinics(): MTotalClinics = MTotalClinics(
        "-1",
        covered.orEmpty(),
        deductible.orEmpty()
    )
}
