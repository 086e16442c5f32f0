/*
 * Holds one request to use a coupon: who asked, the date and hour requested, any rejection reason
 * and a state that can change.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CCCouponRequest(
    val id: Int,
    val name: String,
    val lastname: String,
    val couponId: Int,
    val coupon: String,
    val date: String,
    val hour: String,
    val reasonRejection: String,
    var state: Int,
    val type: Int,
    var dateCreate: String
) : Serializable {
    /**
     * Every Int becomes -1 and every String empty, including state and dateCreate.
     */
    constructor() : this(-1, "", "", -1, "", "", "", "", -1, -1, "")
}
