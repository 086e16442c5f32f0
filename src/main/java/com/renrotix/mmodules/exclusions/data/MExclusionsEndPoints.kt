/*
 * Declares a Retrofit POST call that sends any object the converter can serialize as the body and
 * returns the exclusions inside the full HTTP response.
 */
package com.renrotix.mmodules.exclusions.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The exclusions of the session's plan. */
interface MExclusionsEndPoints {

    @POST("services/public/api/get_exclusions")
    suspend fun getExclusions(@Body raw: Any): Response<MDataResponse<MExclusionDTO>>
}
