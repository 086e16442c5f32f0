/*
 * Moshi-generated JSON form of the payload; the keys idfunctionality and idnews map to
 * idFunctionality and idNew.
 */
package com.renrotix.mmodules.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MPayloadDTO(
    val action: Int? = 0,
    val idfunctionality: Long? = -1L,
    val idnews: Int? = -1,
    val url: String? = "",
) {
    /**
     * An explicit JSON null falls back to the same default a missing key gets.
     */
    fun toMPayload() = MPayload(
        action = action ?: 0,
        idFunctionality = idfunctionality ?: -1L,
        idNew = idnews ?: -1,
        url = url ?: "",
    )
}
