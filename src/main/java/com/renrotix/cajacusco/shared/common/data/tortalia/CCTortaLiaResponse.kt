/*
 * Response envelope in which MResponse keeps the status and message, data holds the possibly null
 * records, and the externaldata key fills external.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CCTortaLiaResponse(
    status: Int,
    message: String?,
    val data: List<CCTortaLiaDTO>?,
    @Json(name = "externaldata") val external: Any?
) : MResponse(status, message)
