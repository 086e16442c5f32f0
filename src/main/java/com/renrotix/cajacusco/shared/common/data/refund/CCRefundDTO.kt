/*
 * Moshi's generated adapter parses refund JSON into this nullable shape, and toRefund then maps it
 * to CCRefund, replacing each null with an empty value.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCRefundDTO(
    val imagen: String? = "",
    val titulo: String? = "",
    val color_modulo: String? = "",
    val color_titulo: String? = "",
    val detalle: List<CCRefundDetailDTO>? = emptyList()
) {

    /**
     * A null detalle gives an empty list; otherwise each entry is mapped in order through
     * toDetail.
     */
    fun toRefund() = CCRefund(
        image = imagen.orEmpty(),
        title = titulo.orEmpty(),
        colorModule = color_modulo.orEmpty(),
        colorTitle = color_titulo.orEmpty(),
        detail = detalle?.map { it.toDetail() } ?: emptyList()
    )
}
