/*
 * Retrofit search endpoints, each a suspending POST with a string-map JSON body. onSearch returns
 * a single MSearchDTO object. Each of the other five returns a nullable list of one kind of
 * result.
 */
package com.renrotix.mmodules.search.data

import com.renrotix.mmodules.contacts.data.MContactDTO
import com.renrotix.mmodules.faq.data.MFaqDTO
import com.renrotix.mmodules.health.common.data.MCoverageDTO
import com.renrotix.mmodules.health.common.data.MProviderDTO
import com.renrotix.mmodules.health.data.MServiceDTO
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The search of the plan's suppliers, contacts, FAQ, coverage and services by a query: all kinds at
 * once, or one kind each.
 */
interface MSearchEndPoints {
    /**
     * A single object, not a list, unlike the five searches below it.
     */
    @POST("services/public/api/search")
    suspend fun onSearch(@Body raw: Map<String, String>): Response<MObjectResponse<MSearchDTO>>

    @POST("services/public/api/search_contacts")
    suspend fun onSearchContact(@Body raw: Map<String, String>): Response<MDataResponse<MContactDTO>>

    @POST("services/public/api/search_coverage")
    suspend fun onSearchCoverage(@Body raw: Map<String, String>): Response<MDataResponse<MCoverageDTO>>

    @POST("services/public/api/search_faqs")
    suspend fun onSearchFaq(@Body raw: Map<String, String>): Response<MDataResponse<MFaqDTO>>

    /**
     * Results use the same MProviderDTO type as the providers module's list endpoint.
     */
    @POST("services/public/api/search_suppliers")
    suspend fun onSearchProvider(@Body raw: Map<String, String>): Response<MDataResponse<MProviderDTO>>

    @POST("services/public/api/search_services")
    suspend fun onSearchService(@Body raw: Map<String, String>): Response<MDataResponse<MServiceDTO>>
}
