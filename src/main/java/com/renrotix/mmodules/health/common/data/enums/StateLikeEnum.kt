/*
 * Like and dislike states, stored as integer values one and zero.
 */
package com.renrotix.mmodules.health.common.data.enums

import androidx.annotation.Keep

@Keep
enum class StateLikeEnum(val value: Int) {
    LIKE(1), DISLIKE(0)
}
