/*
 * Holds one coverage entry parsed from JSON by Moshi and converts it into the domain MCoverage,
 * turning every null field into an empty string.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep
import com.renrotix.v4.mcore.domain.MCoverage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Json names map lowercase API keys onto properties, for example "idbusiness" fills idCompany.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MCoverageDTO(
    val type: String? = "",
    @Json(name = "idplan")val idPlan: String? = "",
    val covered: String? = "",
    val currency: String? = "",
    @Json(name = "idservice") val idService: String? = "",
    val deductible: String? = "",
    @Json(name = "idbusiness") val idCompany: String? = "",
    @Json(name = "idlocation") val idLocation: String? = "",
    @Json(name = "idsupplier") val idSupplier: String? = "",
    val supplier: String? = ""
) {
    fun toCoverage(): MCoverage {
        // A key sent as JSON null still yields null despite the "" default, so each field keeps
        // its elvis fallback.
        return MCoverage(
            type = this.type ?: "",
            planId = this.idPlan ?: "",
            coverage = this.covered ?: "",
            currency = this.currency ?: "",
            serviceId = this.idService ?: "",
            deducible = this.deductible ?: "",
            companyId = this.idCompany ?: "",
            geoLocationId = this.idLocation ?: "",
            providerId = this.idSupplier ?: "",
            provider = this.supplier ?: ""
        )
    }
}
