package com.renrotix.mmodules.tortalia.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The medical rest endpoints of the admin bases (MTortaLiaRepository picks the base by the plan's country). */
interface MTortaLiaEndPoints {

    @POST("services/public/api/get_tortalia")
    suspend fun getTortaLia(@Body raw: Any): Response<MDataResponse<MTortaLiaDTO>>

    @POST("services/public/api/get_detailTortalia")
    suspend fun getDetailTortaLia(@Body raw: Any): Response<MObjectResponse<MTortaLiaDTO>>

    @POST("services/public/api/save_tortalia")
    suspend fun saveTortaLia(@Body raw: Any): Response<MObjectResponse<Any>>
}
