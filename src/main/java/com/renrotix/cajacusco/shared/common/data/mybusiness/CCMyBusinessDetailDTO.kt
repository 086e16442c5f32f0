/*
 * Parsed detail entry that toDetail turns into a non-null CCMyBusinessDetail, converting the
 * nested cards through toCard.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCMyBusinessDetailDTO(
        val tipo: Int? = -1,
        val imagen: String? = "",
        val titulo: String? = "",
        val descripcion: String? = "",
        val altura: Int? = 0,
        val cards: CCMyBusinessCardDTO? = CCMyBusinessCardDTO()
) : Serializable {
    /**
     * Nulls from JSON fall back to the constructor defaults: a null altura yields height 0, and
     * null cards yields an empty CCMyBusinessCard.
     */
    fun toDetail() = CCMyBusinessDetail(
            type = tipo ?: -1,
            image = imagen ?: "",
            title = titulo ?: "",
            description = descripcion ?: "",
            height = altura ?: 0,
            cards = cards?.toCard() ?: CCMyBusinessCard()
    )
}
