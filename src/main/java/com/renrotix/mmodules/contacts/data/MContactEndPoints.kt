/*
 * Declares a Retrofit POST call that sends a string map as the JSON body and returns the contacts
 * parsed into an MDataResponse inside the full HTTP response.
 */
package com.renrotix.mmodules.contacts.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The contacts of the session's plan.
 */
interface MContactEndPoints {
    @POST("services/public/api/get_contacts")
    suspend fun getContacts(@Body raw: Map<String, String>): Response<MDataResponse<MContactDTO>>
}
