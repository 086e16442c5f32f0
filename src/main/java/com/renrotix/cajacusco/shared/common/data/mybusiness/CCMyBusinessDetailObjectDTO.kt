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
     * Defaults cover only absent keys. An explicit JSON null still arrives as null, so each field
     * falls back to empty here.
     */
    fun toDetailObject(): CCMyBusinessDetailObject {
        return CCMyBusinessDetailObject(imagen = this.imagen ?: "",
            sub_title = this.sub_title ?: "",
            fechas = this.fechas?.map { it.toDates() } ?: emptyList<CCMyBusinessDetailObjectDates>(),
            descripcion = this.descripcion ?: "")
    }
}
