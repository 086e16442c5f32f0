/*
 * Serializable title with a list of items, both defaulting to empty.
 */
package com.renrotix.mmodules.tortalia.data

import java.io.Serializable

data class MTortaLiaParameter(
    val title: String = "",
    val items: List<MTortaLiaParameterItem> = emptyList()
) : Serializable
