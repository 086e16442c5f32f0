/*
 * Serializable pair of image and title, each defaulting to an empty string.
 */
package com.renrotix.mmodules.tortalia.data

import java.io.Serializable

data class MTortaLiaIndication(
    val image: String = "",
    val title: String = ""
) : Serializable
