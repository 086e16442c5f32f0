/*
 * Carries a refund list response, passing status and message to MResponse and reading the JSON key
 * externaldata into external.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CCRefundResponse(
    status: Int,
    message: String?,
    val data: List<CCRefundDTO>,
    @Json(name = "externaldata") val external: Any?
) : MResponse(status, message)
