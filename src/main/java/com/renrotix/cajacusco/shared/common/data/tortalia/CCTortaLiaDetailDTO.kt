/*
 * Moshi JSON model for a detail entry with nullable fields, so keys with null values still parse;
 * toDetail turns it into a CCTortaLiaDetail.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CCTortaLiaDetailDTO(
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
     * Every null field gets the same fallback as its default, so a null tipo gives type -1 and a
     * null altura gives height 0.0, and altura becomes height.
     */
    fun toDetail() = CCTortaLiaDetail(
        type = tipo ?: -1,
        image = imagen ?: "",
        title = titulo ?: "",
        description = descripcion ?: "",
        height = altura ?: 0.0,
        color = color ?: "",
        link = link ?: "",
        idFunctionality = idfuncionalidad ?: -1,
        nameFunctionality = name_funcionalidad ?: "",
        hasIniView = hasiniview ?: -1
    )
}
