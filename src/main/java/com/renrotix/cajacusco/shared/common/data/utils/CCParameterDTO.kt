package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** Los datos del servidor deben convertirse al formato intermedio, que maneja el dominio.
 *  Los objetos serializables en este formato no aceptan nulos **/
@JsonClass(generateAdapter = true)
@Keep
data class CCParameterDTO(
    val title: String? = "",
    val items: List<CCParameterItemDTO>? = listOf(),
) {
    /**
     * Replaces a null title with an empty string and a null item list with an empty list.
     */
    fun toParameter(): CCParameter {
        return CCParameter(
            title ?: "",
            items?.map { it.toItem() } ?: listOf()
        )
    }

}
