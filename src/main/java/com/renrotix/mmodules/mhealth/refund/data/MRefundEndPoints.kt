/*
 * Retrofit interface declaring the call that submits a refund.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MRefundEndPoints {

    @POST ("services/public/api/save_refunds")
    /**
     * Typed Any, so the converter configured on the Retrofit instance decides how the body is
     * serialized; must be called from a coroutine.
     */
    suspend fun saveRefund(@Body raw: Any): Response<MObjectResponse<Any>>
}
