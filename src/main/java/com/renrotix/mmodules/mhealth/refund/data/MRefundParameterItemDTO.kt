/*
 * Moshi-parsed parameter item with lowercase JSON field names; toItem copies it into
 * MRefundParameterItems, turning absent strings into empty text.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundParameterItemDTO(
    val parametername: String? = "",
    val parameterlabel: String? = "",
    val parametermessage: String? = "",
    val parameterrequired: Int? = -1
) {
    /**
     * A missing parameterrequired becomes -1, which isRequired treats as not required, like any
     * value except 1.
     */
    fun toItem(): MRefundParameterItems {
        return MRefundParameterItems(
            name = this.parametername ?: "",
            label = this.parameterlabel ?: "",
            message = this.parametermessage ?: "",
            required = this.parameterrequired ?: -1
        )
    }
}
