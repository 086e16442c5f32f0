/*
 * Retrofit calls that save, fetch and delete a nutritional diagnosis. Each one suspends, POSTs a
 * map as the body and returns the whole Response, status included.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MNutritionEndPoints {
    /**
     * JvmSuppressWildcards keeps the map's values as Any rather than a wildcard type in the Java
     * signature Retrofit reads.
     */
    @POST("services/public/api/save_nutritional_diagnosis")
    suspend fun saveNutritionalDiagnosis(@Body raw: Map<String, @JvmSuppressWildcards Any>): Response<MObjectResponse<MNutritionalDiagnosisDTO>>

    @POST("services/public/api/get_nutritional_diagnosis")
    suspend fun getNutritionalDiagnosis(@Body raw: Map<String, String>): Response<MDataResponse<MNutritionalDiagnosisDTO>>

    @POST("services/public/api/delete_nutritional_diagnosis")
    suspend fun deleteNutritionalDiagnosis(@Body raw: Map<String, String>): Response<MObjectResponse<Any>>
}
