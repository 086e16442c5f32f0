/*
 * One attachment with title, image and url, each defaulting to empty.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import java.io.Serializable

data class MBalancedNutritionAdjunct (
    val title: String = "",
    val image: String = "",
    val url: String = ""
) : Serializable
