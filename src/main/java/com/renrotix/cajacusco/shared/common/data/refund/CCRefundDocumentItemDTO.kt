package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCRefundDocumentItemDTO(
    val file: String? = "",
    val type: Int? = -1,
    val parametername: String? = "",
    val parameterlabel: String? = ""
) {
    /**
     * Explicit JSON nulls bypass the defaults, so each one falls back here.
     */
    fun toDocument() = CCRefundDocumentItem(
        file ?: "",
        type ?: -1,
        parametername ?: "",
        parameterlabel ?: ""
    )
}
