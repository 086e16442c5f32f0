/*
 * Holds a supplier type decoded by Moshi. On conversion, a null id becomes 0 and a null name
 * becomes an empty string.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.v4.mcore.domain.MProviderType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MProviderTypeDTO(
    @Json(name = "idsuppliertype") val id: Int?,
    @Json(name = "name") val name: String?,
) {
    fun toProviderType() : MProviderType = MProviderType(id ?: 0, name ?: "")
}
