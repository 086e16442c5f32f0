/*
 * Reads coupon restriction JSON through a Moshi-generated adapter, and toRestriction maps it to a
 * CCCouponRestriction with no null fields.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCCouponRestrictionDTO(
    val days: List<Int>? = emptyList(),
    val dates: List<String>? = emptyList(),
    val enable: Int? = -1,
) {

    /**
     * An explicit JSON null skips the constructor defaults, so here a null list becomes empty and
     * a null enable becomes -1.
     */
    fun toRestriction() = CCCouponRestriction(
        days = days ?: emptyList(),
        dates = dates ?: emptyList(),
        enable = enable ?: -1
    )

}
