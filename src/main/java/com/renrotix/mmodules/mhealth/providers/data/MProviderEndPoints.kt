/*
 * Retrofit endpoints for the plan's providers. Each one is a suspending POST whose body is a
 * string-to-string map sent as JSON, and each path is relative to the client's base URL. Callers
 * must check the HTTP status of the Response before they read the envelope, and the envelope's
 * data may be null.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.mmodules.health.common.data.MProviderDTO
import com.renrotix.mmodules.health.common.data.MProviderLocationDTO
import com.renrotix.mmodules.health.common.data.MSpecialtyDTO
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The providers (suppliers) of the plan: the filtered and paged list, one provider's detail and
 * specialties, and the options of the filter (locations, provider types, services).
 */
interface MProviderEndPoints {
    /**
     * Lists come in MDataResponse, whose data is nullable, so a reply with no providers can give
     * null instead of an empty list.
     */
    @POST("services/public/api/get_suppliers_filter")
    suspend fun getProviders(@Body raw: Map<String, String>): Response<MDataResponse<MProviderDTO>>

    /**
     * The detail comes in MObjectResponse: one provider, not a list, and it may be null.
     */
    @POST("services/public/api/get_supplier_detail")
    suspend fun getProviderDetail(@Body raw: Map<String, String>): Response<MObjectResponse<MProviderDTO>>

    @POST("services/public/api/get_specialties")
    suspend fun getSpecialties(@Body raw: Map<String, String>): Response<MDataResponse<MSpecialtyDTO>>

    @POST("services/public/api/get_select_locations")
    suspend fun getProviderLocation(@Body raw: Map<String, String>): Response<MDataResponse<MProviderLocationDTO>>

    @POST("services/public/api/get_supplier_types")
    suspend fun getProviderType(@Body raw: Map<String, String>): Response<MDataResponse<MProviderTypeDTO>>

    @POST("services/public/api/get_supplier_services")
    suspend fun getServices(@Body raw: Map<String, String>): Response<MDataResponse<MServiceDTO>>
}
