/*
 * Coupon restriction data with no null fields: day numbers, date strings and an enable code that
 * defaults to -1. It is Serializable.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCCouponRestriction(
    val days: List<Int> = emptyList(),
    val dates: List<String> = emptyList(),
    val enable: Int = -1,
) : Serializable
