/*
 * Holds one provider location as parsed from JSON by a Moshi-generated adapter, and converts it
 * into the domain MProviderLocation.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep

import com.renrotix.v4.mcore.domain.MProviderLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MProviderLocationDTO(
    @Json(name = "idlocation") val id: Int?,
    @Json(name = "idparent") val idParent: Int?,
    @Json(name = "location") val location: String?,
    @Json(name = "type") val type: Int?,
) {
    /**
     * Null fields become 0 or an empty string, so a location with no idlocation yields id 0 and
     * never a null.
     */
    fun toProviderLocation(): MProviderLocation = MProviderLocation(
        id = id ?: 0,
        idParent = idParent ?: 0,
        location = location ?: "",
        type = type ?: 0
    )
}
