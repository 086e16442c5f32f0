/*
 * Retrofit news endpoints, each a suspending POST with a string-map JSON body. Each external
 * method has the same path and types as its admin counterpart, so only the base URL of the client
 * built from this interface decides which server answers.
 */
package com.renrotix.mmodules.news.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The news API on the admin bases ([MNewRepository]) and on an external server ([MNewExternalRepository]),
 * which serves the same paths.
 */
interface MNewEndPoints {
    @POST("services/public/api/get_news_categories")
    suspend fun getCategory(@Body raw: Map<String, String>): Response<MDataResponse<MNewCategoryDTO>>

    @POST("services/public/api/get_news")
    suspend fun getNews(@Body raw: Map<String, String>): Response<MDataResponse<MNewDTO>>

    /**
     * The detail is one object, not a list, and it may be null.
     */
    @POST("services/public/api/get_news_detail")
    suspend fun getNewDetail(@Body raw: Map<String, String>): Response<MObjectResponse<MNewDTO>>

    /**
     * The data of the like reply is typed String?, so a reply without data decodes to null.
     */
    @POST("services/public/api/set_like_news")
    suspend fun sendLike(@Body raw: Map<String, String>): Response<MObjectResponse<String?>>

    /**
     * Same path and types as getCategory above.
     */
    @POST("services/public/api/get_news_categories")
    suspend fun getCategoryExternal(@Body raw: Map<String, String>): Response<MDataResponse<MNewCategoryDTO>>

    @POST("services/public/api/get_news")
    suspend fun getNewsExternal(@Body raw: Map<String, String>): Response<MDataResponse<MNewDTO>>

    @POST("services/public/api/get_news_detail")
    suspend fun getNewDetailExternal(@Body raw: Map<String, String>): Response<MObjectResponse<MNewDTO>>

    @POST("services/public/api/set_like_news")
    suspend fun sendLikeExternal(@Body raw: Map<String, String>): Response<MObjectResponse<String?>>
}
