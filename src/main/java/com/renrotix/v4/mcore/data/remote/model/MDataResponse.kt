package com.renrotix.v4.mcore.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Envelope whose data is a list.
 */
@JsonClass(generateAdapter = true)
class MDataResponse<T>(
    status: Int,
    message: String?,
    val data: List<T>?
) : MResponse(status, message)
