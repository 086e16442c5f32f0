/*
 * Models a server reply in which status and message pass to MResponse, data holds the raw DTO
 * list, and the externaldata key is kept untyped as Any.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CCMyBusinessResponse(
    status: Int,
    message: String?,
    val data: List<CCMyBusinessDTO>?,
    @Json(name = "externaldata") val external: Any?,
) : MResponse(status, message)
