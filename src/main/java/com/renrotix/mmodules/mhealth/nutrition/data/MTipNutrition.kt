/*
 * Holds one nutrition tip's image, link, title and category as non-null strings.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import java.io.Serializable

data class MTipNutrition constructor(
    val image: String = "",
    val link: String = "",
    val title: String = "",
    val category: String = ""
) : Serializable
