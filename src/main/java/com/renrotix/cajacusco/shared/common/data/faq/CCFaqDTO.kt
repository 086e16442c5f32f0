/*
 * Moshi parses one FAQ section into this class, and any field missing from the JSON takes an empty
 * default.
 */
package com.renrotix.cajacusco.shared.common.data.faq

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCFaqDTO(
    val imagen: String? = "",
    val titulo: String? = "",
    val color: String? = "",
    val detalle: List<CCFaqDetailDTO>? = emptyList()
) {
    /**
     * Turns an explicit JSON null into an empty value and maps each detail through toDetail, so
     * the resulting CCFaq holds no nulls.
     */
    fun toFaq() = CCFaq(
        imagen ?: "",
        titulo ?: "",
        color ?: "",
        detalle?.map { it.toDetail() } ?: emptyList()
    )
}
