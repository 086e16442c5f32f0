/*
 * Holds one coupon with non-null fields, as built by CCCouponDTO.toCoupon. Being Serializable, it
 * can be stored or passed whole.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CCCoupon(
    val id: Int,
    val name: String,
    val image: String,
    val type: Int,
    val typeCant: Int,
    val left: Int,
    val description: String,
    val terms: String,
    val validity: String,
    val restriction: CCCouponRestriction
) : Serializable {
    /**
     * Every Int becomes -1, every String empty, and the restriction takes its own no-argument
     * default.
     */
    constructor() : this(-1, "", "", -1, -1, -1, "", "", "", CCCouponRestriction())
}
