/*
 * Immutable, serializable pair of file and type, each defaulting to an empty string.
 */
package com.renrotix.mmodules.tortalia.data

import java.io.Serializable

data class MTortaLiaDocument(
    val file: String = "",
    val type: String = ""
) : Serializable
