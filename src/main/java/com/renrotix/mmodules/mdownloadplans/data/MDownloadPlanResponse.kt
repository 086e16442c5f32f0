package com.renrotix.mmodules.mdownloadplans.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.JsonClass

/** The downloadable documents of each plan (JSON content, URL_JSON). */
@JsonClass(generateAdapter = true)
class MDownloadPlanResponse(
    status: Int,
    message: String?,
    val data: List<MDownloadPlansAllDTO>?
) : MResponse(status, message)
