/*
 * Moshi-parsed parameter description; toItem converts it to MTortaLiaParameterItem, turning null
 * strings into empty ones and a missing required flag into -1.
 */
package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MTortaLiaParameterItemDTO(
    val parametername: String? = "",
    val parameterlabel: String? = "",
    val parametermessage: String? = "",
    val parameterrequired: Int? = -1
) {
    fun toItem() = MTortaLiaParameterItem(
        name = parametername ?: "",
        label = parameterlabel ?: "",
        message = parametermessage ?: "",
        required = parameterrequired ?: -1
    )
}
