package com.renrotix.mmodules.tortalia.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The attachment groups of the medical rest form (JSON content, URL_JSON). */
@JsonClass(generateAdapter = true)
class MTortaLiaParameterResponse(
    status: Int,
    message: String?,
    val data: List<MTortaLiaParameterDTO>?
) : MResponse(status, message)
