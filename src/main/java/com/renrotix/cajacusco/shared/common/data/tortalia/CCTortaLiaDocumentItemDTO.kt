package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCTortaLiaDocumentItemDTO(
    val file: String? = "",
    val type: String? = ""
) {
    /**
     * A null file or type becomes an empty string, matching the constructor defaults.
     */
    fun toDocument() = CCTortaLiaDocumentItem(
        file = file ?: "",
        type = type ?: ""
    )
}
