/*
 * Moshi-parsed parameter; toParameter swaps a null title or items for empty values and maps each
 * item through toItem.
 */
package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MTortaLiaParameterDTO(
    val title: String? = "",
    val items: List<MTortaLiaParameterItemDTO>? = emptyList()
) {
    fun toParameter() = MTortaLiaParameter(
        title ?: "",
        items?.map { it.toItem() } ?: emptyList()
    )
}
