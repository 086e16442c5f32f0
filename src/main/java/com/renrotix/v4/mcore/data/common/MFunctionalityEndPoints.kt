/*
 * Declares three Retrofit POST calls that send a string map as the JSON body and return wrapped
 * responses: two yield functionality DTOs and one yields group DTOs.
 */
package com.renrotix.v4.mcore.data.common

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MFunctionalityEndPoints {
    @POST("services/public/api/get_menu_principal")
    suspend fun getFunctionalities(@Body raw: Map<String, String>): Response<MDataResponse<MFunctionalityDTO>>

    @POST("services/public/api/get_groups")
    suspend fun getGroupFunctionalities(@Body raw: Map<String, String>): Response<MDataResponse<MGroupFunctionalityDTO>>

    @POST("services/public/api/get_menu_secondary")
    suspend fun getSubFunctionalities(@Body raw: Map<String, String>): Response<MDataResponse<MFunctionalityDTO>>
}
