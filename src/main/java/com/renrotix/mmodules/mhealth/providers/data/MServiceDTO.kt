/*
 * Holds a service decoded by Moshi, whose id must be present. toMService turns a null name or
 * image into an empty string, and the no-argument constructor builds an instance with id 0.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.v4.mcore.domain.MService
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MServiceDTO(
    @Json(name = "idservice") val id: Long,
    @Json(name = "service") val name: String?,
    val image: String?
) {
    constructor() : this(0,"","")

    fun toMService(): MService {
        return MService(id, name ?: "", image ?: "")
    }
}
