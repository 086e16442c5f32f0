/*
 * One suspending Retrofit POST that sends a string map as JSON; the plan analysis comes back as a
 * single object that may be null.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MHealthPlanEndPoints {
    @POST("services/public/api/get_analyze_plan")
    suspend fun getAnalyzePlan(@Body raw: Map<String, String>): Response<MObjectResponse<MAnalyzePlanDTO>>
}
