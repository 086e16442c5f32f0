/*
 * Holds a coupon request as read from JSON by a Moshi-generated adapter, and toRequested turns it
 * into a CCCouponRequest with no null fields.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCCouponRequestDTO(
    val idcouponrequest: Int? = -1,
    val name: String? = "",
    val lastname: String? = "",
    val idcoupon: Int? = -1,
    val coupon: String? = "",
    val requestdate: String? = "",
    val requesthour: String? = "",
    val reasonrejection: String? = "",
    val state: Int? = -1,
    val type: Int? = -1,
    val created_at: String? = ""
) {

    /**
     * Keys missing from the JSON already take the constructor defaults, but an explicit JSON null
     * still arrives as null. So each field is defaulted again here: -1 for numbers and an empty
     * string for text.
     */
    fun toRequested() = CCCouponRequest(
        id = idcouponrequest ?: -1,
        name = name ?: "",
        lastname = lastname ?: "",
        couponId = idcoupon ?: -1,
        coupon = coupon ?: "",
        date = requestdate ?: "",
        hour = requesthour ?: "",
        reasonRejection = reasonrejection ?: "",
        state = state ?: -1,
        type = type ?: -1,
        dateCreate = created_at ?: ""
    )

}
