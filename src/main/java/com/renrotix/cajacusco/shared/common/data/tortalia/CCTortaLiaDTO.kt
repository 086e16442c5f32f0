/*
 * Moshi DTO whose property names match the Spanish JSON keys, converted by toTortaLia into the
 * non-null CCTortaLia model.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCTortaLiaDTO(
    val imagen: String? = "",
    val titulo: String? = "",
    val color_modulo: String? = "",
    val color_titulo: String? = "",
    val detalle: List<CCTortaLiaDetailDTO>? = listOf(),
) {

    /**
     * Null strings become empty, a null detalle becomes an empty list, and otherwise each detail
     * is converted with toDetail in its original order.
     */
    fun toTortaLia() = CCTortaLia(
        imagen.orEmpty(),
        titulo.orEmpty(),
        color_modulo.orEmpty(),
        color_titulo.orEmpty(),
        detalle?.map { it.toDetail() } ?: listOf(),
    )

}
