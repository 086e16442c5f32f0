/*
 * Nutrition guide model holding a title, an image and attachments, all defaulting to empty.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import java.io.Serializable

data class MBalancedNutrition (
    val title: String = "",
    val image: String = "",
    val adjunct: List<MBalancedNutritionAdjunct> = emptyList()
) : Serializable
