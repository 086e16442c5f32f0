/*
 * Moshi-parsed average deductible and covered amounts for one service, with separate Lima and prov
 * figures plus a currency, converted into the domain MAverageClinics.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MAverageClinics
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MAverageClinicsDTO(
    val service: String?,
    @Json(name = "avgdeductiblelima") val avgDeductibleLima: Int?,
    @Json(name = "avgcoveredlima") val avgCoveredLima: Int?,
    @Json(name = "avgdeductibleprov") val avgDeductibleProv: Int?,
    @Json(name = "avgcoveredprov")val avgCoveredProv: Int?,
    @Json(name = "currency") val currency: String?
): Serializable {
    /**
     * Null strings become empty, and null amounts become 0, so a payload carrying only service
     * maps to zeros for all four averages.
     */
    fun toAverageClinics(): MAverageClinics = MAverageClinics(
        service.orEmpty(),
        avgDeductibleLima ?: 0,
        avgCoveredLima ?: 0,
        avgDeductibleProv ?: 0,
        avgCoveredProv ?: 0,
        currency.orEmpty()
    )
}
