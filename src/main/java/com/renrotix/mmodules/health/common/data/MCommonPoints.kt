/*
 * Declares suspend POST calls to the public services API. Each call sends a request body and
 * returns a Retrofit Response, so callers check the HTTP status rather than catching an error for
 * non-2xx replies. Read endpoints wrap lists of DTOs in MDataResponse. Write endpoints return
 * MObjectResponse with an untyped payload.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@Keep
interface MCommonPoints {

    /**
     * Unlike the other calls, this body is typed Any, so any object the converter can serialize
     * may be sent.
     */
    @POST("services/public/api/get_suppliers_filter")
    suspend fun getProviders(@Body raw: Any): Response<MDataResponse<MProviderDTO>>

    @POST("services/public/api/set_like")
    suspend fun setLike(@Body raw: Map<String, String>): Response<MObjectResponse<Any>>

    @POST("services/public/api/get_comments")
    suspend fun getComments(@Body raw: Map<String, String>): Response<MDataResponse<MCommentDTO>>

    @POST("services/public/api/get_specialties")
    suspend fun getSpecialties(@Body raw: Map<String, String>): Response<MDataResponse<MSpecialtyDTO>>

    @POST("services/public/api/set_comment")
    suspend fun setComment(@Body raw: Map<String, String>): Response<MObjectResponse<Any>>

    @POST("services/public/api/get_select_locations")
    suspend fun getLocation(@Body raw: Map<String, String>): Response<MDataResponse<MProviderLocationDTO>>
}
