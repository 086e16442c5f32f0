/*
 * Immutable meal-plan value: url, title and two image strings, all defaulting empty.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import java.io.Serializable

data class MMealPlans(
    val url: String = "",
    val title: String = "",
    val imageStart: String = "",
    val imageEnd: String = ""
): Serializable
