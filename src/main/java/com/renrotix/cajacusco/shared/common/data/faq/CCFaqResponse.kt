/*
 * Wraps a parsed FAQ reply: status and message go to MResponse, and the sections come as a
 * nullable list of DTOs.
 */
package com.renrotix.cajacusco.shared.common.data.faq

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class CCFaqResponse(
    status: Int,
    message: String?,
    val data: List<CCFaqDTO>?,
    @Json(name = "externaldata")val external: Any?
) : MResponse(status, message)
