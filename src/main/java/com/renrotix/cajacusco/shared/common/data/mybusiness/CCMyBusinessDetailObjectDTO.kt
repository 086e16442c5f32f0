/*
 * Moshi-generated adapter parses this detail payload with every field nullable; toDetailObject
 * swaps each null for "" or an empty list and turns each fechas entry into domain form through
 * toDates.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCMyBusinessDetailObjectDTO(
    val imagen : String? = "",
    val sub_title : String? = "",
    val fechas: List<CCMyBusinessDetailObjectDatesDTO>? = emptyList(),
    val descripcion: String? = ""
) {
    /**
     * Builds the domain object from the fields; a null or empty fechas gives an empty dates list.
     */
    fun toDetailObject(): CCMyBusinessDetailObject {
        return CCMyBusinessDetailObject(image = this.imagen ?: "",
            subTitle = this.sub_title ?: "",
            dates = this.fechas?.map { it.toDates() } ?: emptyList<CCMyBusinessDetailObjectDates>(),
            description = this.descripcion ?: "")
    }
}
