/*
 * One non-null card row of color, image and description, made by
 * CCMyBusinessCardItemDTO.toCardItem.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessCardItem(
    val color: String = "",
    val image: String = "",
    val description: String = ""
) : Serializable
