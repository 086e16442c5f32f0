/*
 * Declares the authentication service's POST calls for sending and confirming codes, blocking a
 * user, logging in, fetching affiliate data and changing a password. Each call suspends and
 * returns the raw Response around an MObjectResponse. Callers therefore check both HTTP success
 * and the body status themselves, as MChangePasswordRepository does.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime and resolves the relative
 * paths against the base URL of the instance that creates it.
 */
internal interface MAuthenticationEndPoints {

    @POST("services/public/api/send_code")
    suspend fun generateCode(@Body parameters: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/confirm_code")
    suspend fun validateCode(@Body parameters: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/send_code_new")
    suspend fun generateCodeNew(@Body body: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/confirm_code_new")
    suspend fun validateCodeNew(@Body parameters: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/block_user")
    suspend fun sendBlockUser(@Body body: Any): Response<MObjectResponse<Any>>

    /**
     * This is the only call with a typed string map as its body, and its reply data is parsed as
     * AuthResponse.
     */
    @POST("services/public/api/login")
    suspend fun getAccessToken(@Body parameters: Map<String, String>): Response<MObjectResponse<AuthResponse>>

    /**
     * The token is sent unchanged as the Authorization header, so any scheme prefix must already
     * be part of it.
     */
    @POST("services/public/api/get_affiliate_info")
    suspend fun getAffiliate(
        @Header("Authorization") token: String,
        @Body parameters: Any
    ): Response<MObjectResponse<MAffiliateDTO>>

    @POST("services/public/api/change_password")
    suspend fun updatePassword(@Body parameters: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/change_password_new")
    suspend fun updatePasswordNew(@Body parameters: Any): Response<MObjectResponse<Any>>
}
