/*
 * Gives three coupon kinds fixed Int codes, 0 to 2, read through type.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

@Keep
enum class CCCouponEnum(val type: Int) {
    DAY(0),
    TIME(1),
    HALF_DAY(2),
}
