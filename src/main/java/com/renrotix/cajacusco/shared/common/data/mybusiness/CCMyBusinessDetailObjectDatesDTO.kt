/*
 * Moshi DTO for one date entry; toDates maps its nullable fields to the non-null domain entry and
 * hands the nested detail to toDetail.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCMyBusinessDetailObjectDatesDTO(
    val titulo: String? = "",
    val color: String? = "",
    val detalle_fecha: CCMyBusinessDetailObjectDatesDetailDTO? = CCMyBusinessDetailObjectDatesDetailDTO()
) {
    /**
     * A null detalle_fecha yields a default detail with empty strings and an empty list.
     */
    fun toDates(): CCMyBusinessDetailObjectDates {
        return CCMyBusinessDetailObjectDates(
            title = this.titulo ?: "",
            color = this.color ?: "",
            detailDate = this.detalle_fecha?.toDetail() ?: CCMyBusinessDetailObjectDatesDetail())
    }
}
