package com.renrotix.mmodules.tortalia.data

import java.io.Serializable

/**
 * Serializing this class works only because MTortaLiaIndication is Serializable too.
 */
data class MTortaLiaInit(
    val image: String = "",
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val indications: List<MTortaLiaIndication> = emptyList()
) : Serializable
