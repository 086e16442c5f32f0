/*
 * Server form of one parameter item, which toItem turns into a domain CCParameterItem.
 */
package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCParameterItemDTO(
    val parametername: String? = "",
    val parameterlabel: String? = "",
    val parametermessage: String? = "",
    val parameterrequired: Int? = -1,
) {
    /**
     * Each null falls back to the constructor default, so a JSON null and a missing key give the
     * same item: empty strings and required -1.
     */
    fun toItem() = CCParameterItem(
        parametername ?: "",
        parameterlabel ?: "",
        parametermessage ?: "",
        parameterrequired ?: -1
    )

}
