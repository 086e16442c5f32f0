/*
 * Serializable holder for a count of days, which defaults to zero.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CCTortaLiaAccumulatedDays(
    val countDays: Int = 0,
): Serializable
