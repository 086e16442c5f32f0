/*
 * Holds one refund detail entry as Moshi parses it, with every field nullable, and converts it to
 * CCRefundDetail; CCRefundDTO.toRefund calls toDetail once for each element of its detalle list.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCRefundDetailDTO(
    val tipo: Int? = -1,
    val imagen: String? = "",
    val titulo: String? = "",
    val descripcion: String? = "",
    val idfuncionalidad: Long? = -1,
    val name_funcionalidad: String? = "",
    val hasiniview: Long? = -1,
    val color: String? = "",
    val link: String? = "",
    val altura: Double? = 0.0
) : Serializable {


    /**
     * Each null falls back to the default its field declares, so CCRefundDetail never holds a
     * null: a null tipo gives type -1, and a null altura gives height 0.0.
     */
    fun toDetail() = CCRefundDetail(
        type = tipo ?: -1,
        image = imagen.orEmpty(),
        title = titulo.orEmpty(),
        description = descripcion.orEmpty(),
        height = altura ?: 0.0,
        color = color.orEmpty(),
        link = link.orEmpty(),
        idFunctionality = idfuncionalidad ?: -1,
        nameFunctionality = name_funcionalidad.orEmpty(),
        hasIniView = hasiniview ?: -1
    )

}
