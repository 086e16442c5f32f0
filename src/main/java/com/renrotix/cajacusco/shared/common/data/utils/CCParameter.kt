/*
 * Domain form of a parameter set: a title and its items, both non-null and defaulting to empty.
 */
package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCParameter(
    val title: String = "",
    val items: List<CCParameterItem> = emptyList(),
) : Serializable
