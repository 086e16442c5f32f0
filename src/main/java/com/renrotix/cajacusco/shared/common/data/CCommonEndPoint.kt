/*
 * Declares the Retrofit service for the shared backend calls: affiliate, refunds, coupons,
 * tortalia and greetings. Each suspend method POSTs its body to a relative path under
 * services/public/api. Each returns the raw Retrofit Response instead of throwing on HTTP error
 * codes, so callers must check the status before reading the wrapped payload. Retrofit builds the
 * implementation at runtime as a proxy. Request bodies are serialized by whatever converter that
 * Retrofit instance is configured with.
 */
package com.renrotix.cajacusco.shared.common.data

import androidx.annotation.Keep

import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateDTO
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponDTO
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestDTO
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversaryDTO
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingCardDTO
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEventDTO
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaAccumulatedDaysDTO
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItemDTO
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItemDTO
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@Keep
interface CCommonEndPoint {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path rather
     * than the host root.
     */
    @POST("services/public/api/check_terms")
    suspend fun sentTerm(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * This is the only call with a typed body, a map of string keys to string values; the others
     * accept Any and leave its shape to the caller.
     */
    @POST("services/public/api/get_affiliate")
    suspend fun getAffiliateInfo(@Body raw: Map<String, String>): Response<MObjectResponse<CCAffiliateDTO>>

    /**
     * Refund reads and coupon lists come back in MDataResponse, while single-record reads and
     * actions use MObjectResponse.
     */
    @POST("services/public/api/get_refunds")
    suspend fun getRefund(@Body raw: Any): Response<MDataResponse<CCRefundItemDTO>>

    @POST("services/public/api/update_affiliate")
    suspend fun getUpdateAffiliate(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/save_refunds")
    suspend fun saveRefund(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/get_coupons")
    suspend fun getCoupon(@Body raw: Any): Response<MDataResponse<CCCouponDTO>>

    @POST("services/public/api/get_detail_coupon")
    suspend fun getCouponDetail(@Body raw: Any): Response<MObjectResponse<CCCouponDTO>>

    @POST("services/public/api/get_coupon_requests")
    suspend fun getCouponRequest(@Body raw: Any): Response<MDataResponse<CCCouponRequestDTO>>

    @POST("services/public/api/get_coupon_requests_detail")
    suspend fun getCouponRequestDetail(@Body raw: Any): Response<MObjectResponse<CCCouponRequestDTO>>

    @POST("services/public/api/get_coupon_mytransactions")
    suspend fun getMyTransactionCoupon(@Body raw: Any): Response<MDataResponse<CCCouponRequestDTO>>

    /**
     * Accept, decline and cancel all declare MObjectResponse<Any>, so their payload has no
     * declared shape and callers can only rely on the wrapper.
     */
    @POST("services/public/api/accept_coupon")
    suspend fun setAcceptCoupon(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/decline_coupon")
    suspend fun setDeclineCoupon(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/cancel_coupon")
    suspend fun setCancelCoupon(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/request_coupon")
    suspend fun requestCoupon(@Body raw: Any): Response<MObjectResponse<Any>>

    @POST("services/public/api/get_tortalia")
    suspend fun getTortaLia(@Body raw: Any): Response<MDataResponse<CCTortaLiaItemDTO>>

    /**
     * The detail endpoint's path uses camel case, unlike its neighbours; it must match the server
     * path exactly.
     */
    @POST("services/public/api/get_detailTortalia")
    suspend fun getDetailTortaLia(@Body raw: Any): Response<MObjectResponse<CCTortaLiaItemDTO>>

    @POST("services/public/api/save_tortalia")
    suspend fun saveTortaLia(@Body raw: Any): Response<MObjectResponse<Any>>

    /* Greetings */
    @POST("services/public/api/get_cards")
    suspend fun getGreetingCards(@Body raw: Any): Response<MDataResponse<CCGreetingCardDTO>>

    @POST("services/public/api/get_anniversary")
    suspend fun getGreetingAnniversary(@Body raw: Any): Response<MDataResponse<CCGreetingAnniversaryDTO>>

    /**
     * Trajectory and birthdays share CCGreetingEventDTO, so one mapping can handle both lists.
     */
    @POST("services/public/api/get_trajectory")
    suspend fun getGreetingTrajectory(@Body raw: Any): Response<MDataResponse<CCGreetingEventDTO>>

    @POST("services/public/api/get_birthdays")
    suspend fun getGreetingBirthday(@Body raw: Any): Response<MDataResponse<CCGreetingEventDTO>>

    @POST("services/public/api/send_card")
    suspend fun sendGreetingCards(@Body raw: Any): Response<MObjectResponse<Any>>

    /**
     * The result is wrapped in MObjectResponse like the detail call, not in MDataResponse like
     * getTortaLia.
     */
    @POST("services/public/api/get_tortalia_daysacum")
    suspend fun getTortaLiaAccumulatedDays(@Body raw: Any): Response<MObjectResponse<CCTortaLiaAccumulatedDaysDTO>>

}
