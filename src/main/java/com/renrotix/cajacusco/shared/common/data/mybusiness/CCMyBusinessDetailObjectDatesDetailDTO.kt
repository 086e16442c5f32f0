/*
 * Moshi DTO for the nested detail block; toDetail swaps each null string for "" and maps each
 * lista_info element with its toList.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCMyBusinessDetailObjectDatesDetailDTO(
    val imagen_banner: String? = "",
    val color_titulo: String? = "",
    val imagen_puntos: String? = "",
    val lista_info: List<CCMyBusinessDetailObjectDatesDetailListDTO>? = emptyList(),
) {
    /**
     * Whether lista_info is null or empty, listInfo comes out as an empty list, never null.
     */
    fun toDetail(): CCMyBusinessDetailObjectDatesDetail {
        return CCMyBusinessDetailObjectDatesDetail(
            imageBanner = this.imagen_banner ?: "",
            colorTitle = this.color_titulo ?: "",
            imagePoints = this.imagen_puntos ?: "",
            listInfo = this.lista_info?.map { it.toList() } ?: emptyList())
    }
}
