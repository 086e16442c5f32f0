/*
 * Moshi-parsed guide record; toBalancedNutrition maps nulls to empty strings, turns a null
 * adjuntos into an empty list and converts each entry through toAdjunct.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBalancedNutritionDTO(
    val titulo: String? = "",
    val imgPreview: String? = "",
    val adjuntos: List<MBalancedNutritionAdjunctDTO>? = emptyList()
) {
    fun toBalancedNutrition() = MBalancedNutrition(
        title = titulo.orEmpty(),
        image = imgPreview.orEmpty(),
        adjunct = adjuntos?.map { it.toAdjunct() }.orEmpty()
    )
}
