/*
 * Names the integer refund states, each carrying its code in state.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep

@Keep
enum class CCRefundEnums(val state: Int) {
    REGISTERED(0), APPROVED(1), REJECTED(2)
}
