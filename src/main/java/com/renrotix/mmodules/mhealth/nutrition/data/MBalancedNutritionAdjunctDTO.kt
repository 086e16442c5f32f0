/*
 * Moshi-parsed attachment record; toAdjunct maps it to MBalancedNutritionAdjunct and turns each
 * null field into an empty string.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBalancedNutritionAdjunctDTO(
    val titulo: String? = "",
    val img_pdf: String? = "",
    val urlDescarga: String? = "",
) {
    fun toAdjunct() = MBalancedNutritionAdjunct(
        title = titulo.orEmpty(),
        image = img_pdf.orEmpty(),
        url = urlDescarga.orEmpty()
    )
}
