/*
 * Moshi maps the JSON keys idservice and service onto id and name, and toMService turns a null
 * name or image into an empty string.
 */
package com.renrotix.mmodules.health.data

import com.renrotix.v4.mcore.domain.MService
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MServiceDTO(
    @Json(name = "idservice") val id: Long = 0,
    @Json(name = "service") val name: String? = "",
    val image: String? = ""
) {
    fun toMService(): MService = MService(
        id = id,
        name = name ?: "",
        image = image ?: ""
    )
}
