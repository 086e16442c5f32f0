package com.renrotix.mmodules.tortalia.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The intro content of the medical rest (JSON content, URL_INIT). */
@JsonClass(generateAdapter = true)
class MTortaLiaInitResponse(
    status: Int,
    message: String?,
    val data: MTortaLiaInitDTO?
) : MResponse(status, message)
