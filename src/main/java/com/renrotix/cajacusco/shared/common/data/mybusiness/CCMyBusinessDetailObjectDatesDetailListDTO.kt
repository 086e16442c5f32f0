/*
 * Moshi reads one detail entry into this class using the JSON keys titulo, color_titulo,
 * descripcion and imagen, and toList converts it into the non-null
 * CCMyBusinessDetailObjectDatesDetailList.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCMyBusinessDetailObjectDatesDetailListDTO(
    val titulo: String? = "",
    val color_titulo: String? = "",
    val descripcion: String? = "",
    val imagen: String? = ""
) {
    /**
     * Any field that is null, as Moshi sets for a JSON null, becomes an empty string. The
     * arguments are positional, so they must stay in the target's order of title, color,
     * description and image.
     */
    fun toList(): CCMyBusinessDetailObjectDatesDetailList {
        return CCMyBusinessDetailObjectDatesDetailList(
            titulo.orEmpty(),
            color_titulo.orEmpty(),
            descripcion.orEmpty(),
            imagen.orEmpty()
        )
    }
}
