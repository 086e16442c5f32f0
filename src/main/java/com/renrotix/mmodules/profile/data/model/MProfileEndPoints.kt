/*
 * Declares the Retrofit POST calls of the profile module: one sends a string map and returns
 * MDataResponse of dependent DTOs, the other sends any body to log out.
 */
package com.renrotix.mmodules.profile.data.model

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MProfileEndPoints {

    @POST("services/public/api/get_dependents")
    suspend fun getDependent(
        @Body raw: Map<String, String>
    ): Response<MDataResponse<MDependentsDTO>>

    @POST("services/public/api/logout")
    suspend fun setLogout(
        @Body raw: Any
    ): Response<MObjectResponse<Any>>

}
