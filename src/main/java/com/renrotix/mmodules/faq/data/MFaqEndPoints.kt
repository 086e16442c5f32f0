/*
 * Declares a Retrofit POST call that sends a string map as the body and returns the frequent
 * questions in an MDataResponse inside the HTTP response.
 */
package com.renrotix.mmodules.faq.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The frequent questions of the plan's insurer.
 */
interface MFaqEndPoints {
    @POST("services/public/api/get_faqs")
    suspend fun getFaqs(@Body raw: Map<String, String>): Response<MDataResponse<MFaqDTO>>
}
