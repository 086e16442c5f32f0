package com.renrotix.mmodules.mdownloadplans.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults only cover keys missing from the JSON. A key sent as null still arrives as null, so the
 * mapper applies the fallbacks again.
 */
@JsonClass(generateAdapter = true)
data class MDownloadPlansAllDTO(

    @Json(name = "data")
    val data: List<MDownloadPlanDTO>?= emptyList(),

    @Json(name = "idplan")
    val idplan: Long ?= -1

    ){
    fun toDownloadPlanAll(): MDownloadPlanAll {
        val list = data?.map {
            it.toDownloadPlan()
        } ?: emptyList()
        // Falls back to -1, the same value used when the key is absent.
        val idplanDownloaded = idplan ?: -1
        return MDownloadPlanAll(data = list,planId = idplanDownloaded)
    }
}
