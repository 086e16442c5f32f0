/*
 * Gives each coupon request status its number code, from 0 to 3.
 */
package com.renrotix.cajacusco.shared.common.data.coupon

import androidx.annotation.Keep

@Keep
enum class CCCouponRequestsEnum(val type: Int) {
    PENDING(0),
    APPROVED(1),
    DENIED(2),
    CANCELLED(3)
}
