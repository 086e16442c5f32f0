package com.renrotix.mmodules.mhealth.nutrition.data

import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The JSON content of the functionality (MJsonRepository.getDataJson). */
@JsonClass(generateAdapter = true)
class MTipNutritionResponse(
    status: Int,
    message: String?,
    val data: List<MTipNutritionDTO>?,
    @Json(name = "externaldata") val external: Any?
) : MResponse(status, message)
