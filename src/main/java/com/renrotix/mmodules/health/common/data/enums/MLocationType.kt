/*
 * Four location levels, each paired with a fixed integer code from zero.
 */
package com.renrotix.mmodules.health.common.data.enums

import androidx.annotation.Keep

@Keep
enum class MLocationType(val type: Int) {
    COUNTRY(0), DEPARTMENT(1), PROVINCE(2), DISTRICT(3)
}
