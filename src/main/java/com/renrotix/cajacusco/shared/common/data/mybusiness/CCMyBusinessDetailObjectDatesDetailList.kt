/*
 * Holds one detail entry with a title, its color, a description and an image, each defaulting to
 * an empty string.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessDetailObjectDatesDetailList(
    val title: String = "",
    val colorTitle: String = "",
    val description: String = "",
    val image: String = ""
) : Serializable
