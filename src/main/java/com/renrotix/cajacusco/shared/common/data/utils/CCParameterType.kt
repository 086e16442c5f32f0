/*
 * Serializable parameter group; a type of -1 and empty lists are the defaults when no value is
 * given.
 */
package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCParameterType constructor(
    val type: Int = -1,
    val title: String = "",
    val data : List<CCParameter> = emptyList(),
    val static : List<CCParameterItem> = emptyList()
): Serializable
