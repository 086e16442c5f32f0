package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.JsonClass

/**
 * Fields are nullable because JSON may send explicit null, which the defaults do not cover.
 */
@JsonClass(generateAdapter = true)
data class MTortaLiaDocumentDTO(
    val file: String? = "",
    val type: String? = ""
) {
    fun toDocument() = MTortaLiaDocument(
        file ?: "",
        type ?: ""
    )
}
