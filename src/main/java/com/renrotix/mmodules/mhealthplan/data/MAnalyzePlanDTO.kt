/*
 * Decodes the health-plan analysis response with a Moshi-generated adapter that maps lowercase
 * JSON keys onto five optional lists. toAnalyzePlan then builds the domain MAnalyzePlan by
 * converting each list element with that element DTO's own conversion method, keeping element
 * order.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MAnalyzePlan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MAnalyzePlanDTO(
    @Json(name = "averagedeductibles") val averageDeductibles: List<MAverageDeductibleDTO>? = emptyList(),
    @Json(name = "averagecovered") val averageCovered: List<MAverageCoveredDTO>? = emptyList(),
    @Json(name = "attentionnet") val attentionNet: List<MAttentionNetDTO>? = emptyList(),
    @Json(name = "averageclinics") val averageClinics: List<MAverageClinicsDTO>? = emptyList(),
    @Json(name = "totalclinics") val totalClinics: List<MTotalClinicsDTO>? = emptyList()
) : Serializable {

    /**
     * A key that is missing from the JSON takes the emptyList default, but an explicit JSON null
     * stays null, so the elvis operator maps both cases to an empty list.
     */
    fun toAnalyzePlan() = MAnalyzePlan(
        averageDeductibles = averageDeductibles?.map { it.toAverageDeductible() } ?: emptyList(),
        averageCovered = averageCovered?.map { it.toAverageCovered() } ?: emptyList(),
        attentionNet = attentionNet?.map { it.toAttentionNet() } ?: emptyList(),
        averageClinics = averageClinics?.map { it.toAverageClinics() } ?: emptyList(),
        totalClinics = totalClinics?.map { it.toTotalClinics() } ?: emptyList()
    )
}
