/*
 * Moshi-parsed meal-plan record with nullable fields, converted into the non-null MMealPlans
 * model.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MMealPlansDTO(val url: String? = "",
                         val titulo: String? = "",
                         val img_doc: String? = "",
                         val img_flecha: String? = "") {
    /**
     * Maps fields by position, and any null field becomes an empty string.
     */
    fun toMealPlans() = MMealPlans(url ?: "",titulo ?: "",img_doc ?: "",img_flecha ?: "")
}
