/*
 * Groups non-null contacts under a title and color, with an empty default for every field.
 */
package com.renrotix.cajacusco.shared.common.data.contact

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCContactCategory(
    val title: String = "",
    val color: String = "",
    val contacts: List<CCContact> = emptyList()
) : Serializable
