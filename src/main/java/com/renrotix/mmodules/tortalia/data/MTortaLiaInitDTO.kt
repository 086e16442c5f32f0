/*
 * Moshi parses JSON into this DTO, and toInit turns it into a non-null MTortaLiaInit, nested
 * indications included.
 */
package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MTortaLiaInitDTO(
    val img: String? = "",
    val title: String? = "",
    val sub_title: String? = "",
    val description: String? = "",
    val indications: List<MTortaLiaIndicationDTO>? = emptyList(),
) {
    fun toInit() = MTortaLiaInit(
        img ?: "",
        title ?: "",
        sub_title ?: "",
        description ?: "",
        indications?.map { it.toIndication() } ?: emptyList()
    )
}
