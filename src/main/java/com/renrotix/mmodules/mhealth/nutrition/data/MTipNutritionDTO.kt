/*
 * Moshi-decoded tip whose fields may be null; toTip builds an MTipNutrition, turning each null
 * into an empty string and renaming img, titulo and categoria.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MTipNutritionDTO(
    val img: String? = "",
    val link: String? = "",
    val titulo: String? = "",
    val categoria: String? = ""
) {
    fun toTip(): MTipNutrition =
        MTipNutrition(
            image = img ?: "",
            link = link ?: "",
            title = titulo ?: "",
            category = categoria ?: ""
        )
}
