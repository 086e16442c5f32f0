/*
 * Response body that passes status and message to MResponse and adds a nullable list of category
 * DTOs in data.
 */
package com.renrotix.cajacusco.shared.common.data.contact

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key externaldata is read into external as an untyped value.
 */
@JsonClass(generateAdapter = true)
@Keep
class CCContactResponse(
    status: Int,
    message: String?,
    val data: List<CCContactCategoryDTO>?,

    @Json(name = "externaldata")
    val external: Any?
) : MResponse(status, message)
