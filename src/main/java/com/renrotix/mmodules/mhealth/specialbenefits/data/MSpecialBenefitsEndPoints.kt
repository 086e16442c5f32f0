/*
 * One suspending Retrofit POST. It sends a string map as the JSON body and gets the special
 * benefits back in a list envelope whose data may be null.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MSpecialBenefitsEndPoints {
    @POST("services/public/api/get_special_benefits")
    suspend fun getBenefits(@Body raw: Map<String, String>): Response<MDataResponse<MBenefitDTO>>
}
