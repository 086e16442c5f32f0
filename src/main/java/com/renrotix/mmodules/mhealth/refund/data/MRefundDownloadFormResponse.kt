package com.renrotix.mmodules.mhealth.refund.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The refund forms to download, per insurer (JSON content, URL_JSON). */
@JsonClass(generateAdapter = true)
class MRefundDownloadFormResponse(
    status: Int,
    message: String?,
    val data: List<MRefundDownloadInsuranceDTO>?
) : MResponse(status, message)
