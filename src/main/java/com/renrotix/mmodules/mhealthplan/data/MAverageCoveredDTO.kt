/*
 * Moshi-parsed average covered amount for one service, converted into the domain MAverageCovered.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MAverageCovered
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MAverageCoveredDTO(
    @Json(name = "idservice") val idService: String?,
    val service: String?,
    @Json(name = "avgcovered") val avgCovered: Int?
): Serializable {
    /**
     * A null idservice becomes "-1", a null service becomes an empty string, and a null avgcovered
     * becomes 0.
     */
    fun toAverageCovered(): MAverageCovered = MAverageCovered(
        idService ?: "-1",
        service.orEmpty(),
        avgCovered ?: 0
    )
}
