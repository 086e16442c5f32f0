package com.renrotix.mmodules.maffiliate.data

import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The affiliate's own data on the external server: read it, or update its photo and cell phone.
 */
interface MAffiliateEndPoints {

    @POST("services/public/api/get_affiliate")
    suspend fun getAffiliateInfo(@Body raw: Map<String, String>): Response<MObjectResponse<MAffiliateInfoDTO>>

    @POST("services/public/api/update_affiliate")
    suspend fun getUpdateAffiliate(@Body raw: Any): Response<MObjectResponse<Any>>
}
