/*
 * Holds one functionality group as it is read from JSON and converts it into the domain model.
 */
package com.renrotix.v4.mcore.data.common

import androidx.annotation.Keep

import com.renrotix.v4.mcore.domain.MGroupFunctionality
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entidad que identifica un grupo de funcionalidades.
 * */
@Keep
@JsonClass(
    generateAdapter = true
)
data class MGroupFunctionalityDTO(
    @Json(name = "idfunctionalitygroup")
    val idGroupFunctionality: Long = -1, // identificación del grupo de funcionalidad
    @Json(name = "idowner")
    val idOwner: Int? = -1,
    val name: String? = "",
    val state: Int? = -1
) {
    /**
     * Null fields become 0 or an empty name. When the adapter reads a record with no idowner key,
     * it passes null, so the result is 0 rather than -1.
     */
    fun toGroupFunctionality() = MGroupFunctionality(
        idGroupFunctionality = idGroupFunctionality,
        idOwner = idOwner ?: 0,
        name = name ?: "",
        state = state ?: 0,
        listFunctionality = emptyList()
    )
}
