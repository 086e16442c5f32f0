/*
 * Mirrors the coupon JSON for Moshi's generated adapter, so the property names match the JSON
 * keys. Every field is nullable with a default, and toCoupon turns it into the non-null CCCoupon.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCCouponDTO(
    val idcoupon: Int? = -1,
    val name: String? = "",
    val image: String? = "",
    val type: Int? = -1,
    val type_cant: Int? = -1,
    val couponleft: Int? = 0,
    val description: String? = "",
    val terms: String? = "",
    val validity: String? = "",
    val restrictions: CCCouponRestrictionDTO? = CCCouponRestrictionDTO()
) {
    /**
     * Each ?: covers an explicit JSON null, which bypasses the constructor defaults. For example,
     * a null couponleft gives left 0, and a null restrictions gives a default CCCouponRestriction.
     */
    fun toCoupon(): CCCoupon = CCCoupon(
        id = idcoupon ?: -1,
        name = name ?: "",
        image = image ?: "",
        type = type ?: -1,
        typeCant = type_cant ?: -1,
        left = couponleft ?: 0,
        description = description ?: "",
        terms = terms ?: "",
        validity = validity ?: "",
        restriction = restrictions?.toRestriction() ?: CCCouponRestriction()
    )
}
