package com.renrotix.mmodules.mhealth.refund.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The extra attachment groups of the refund form (JSON content, URL_JSON). */
@JsonClass(generateAdapter = true)
class MRefundParameterResponse(
    status: Int,
    message: String?,
    val data: List<MRefundParameterDTO>?
) : MResponse(status, message)
