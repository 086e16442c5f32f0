/*
 * Moshi parses a card's JSON into this class, whose fields are all nullable, and toCard turns it
 * into a non-null CCMyBusinessCard, mapping imagen, titulo and tituloColor to image, titleText and
 * titleColor.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCMyBusinessCardDTO(
    val backgroundLine: String? = "",
    val imagen: String? = "",
    val titulo: String? = "",
    val tituloColor: String? = "",
    val position: String? = "",
    val background: String? = "",
    val items: List<CCMyBusinessCardItemDTO>? = emptyList()
) : Serializable {

    /**
     * A JSON null overrides the default, so each null field becomes an empty string here; for
     * example, titulo null gives titleText "".
     */
    fun toCard() = CCMyBusinessCard(
        backgroundLine = backgroundLine ?: "",
        image = imagen ?: "",
        titleText = titulo ?: "",
        titleColor = tituloColor ?: "",
        position = position ?: "",
        background = background ?: "",
        items = items?.map {
            // A null items list becomes an empty list, and each entry goes through toCardItem.
            it.toCardItem() } ?: listOf()
    )

}
