package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep

/**
 * CCTortaLiaEnums representa los estados de un descanso médico.
 */
@Keep
enum class CCTortaLiaEnums(val state: Int) {
    /**
     * state holds each code explicitly; it matches the ordinal only while this order is kept.
     */
    REGISTERED(0),
    APPROVED(1),
    REJECTED(2)
}
