package com.renrotix.mmodules.mhealth.refund.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The intro content of the refund (JSON content, URL_INIT). */
@JsonClass(generateAdapter = true)
class MRefundInitResponse(
    status: Int,
    message: String?,
    val data: MRefundInitDTO?
) : MResponse(status, message)
