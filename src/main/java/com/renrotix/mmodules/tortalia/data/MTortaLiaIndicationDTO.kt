/*
 * JSON form of an indication, parsed by a Moshi-generated adapter.
 */
package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MTortaLiaIndicationDTO(
    val img: String? = "",
    val title: String? = ""
) {
    /**
     * Copies img into image; any null field becomes an empty string.
     */
    fun toIndication() = MTortaLiaIndication(
        img ?: "",
        title ?: ""
    )
}
