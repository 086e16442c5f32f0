/*
 * Moshi parses a card item's JSON into this class, and toCardItem turns it into
 * CCMyBusinessCardItem.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCMyBusinessCardItemDTO(
    val color: String? = "",
    val imagen: String? = "",
    val description: String? = ""
) : Serializable {

    /**
     * Null fields become empty strings, and the imagen key feeds image.
     */
    fun toCardItem() = CCMyBusinessCardItem(
        color = color ?: "",
        image = imagen ?: "",
        description = description ?: ""
    )

}
