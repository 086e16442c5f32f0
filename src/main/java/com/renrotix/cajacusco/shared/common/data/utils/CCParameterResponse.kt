/*
 * Response body that passes status and message up to MResponse.
 */
package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter reads the JSON key externaldata into external as an untyped value.
 */
@JsonClass(generateAdapter = true)
@Keep
class CCParameterResponse(
    status: Int,
    message: String?,
    val data: List<CCParameterTypeDTO>?,
    @Json(name = "externaldata") val external: Any?
) : MResponse(status, message)
