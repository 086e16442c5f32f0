/*
 * Moshi DTO for the day count, mapped to CCTortaLiaAccumulatedDays.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCTortaLiaAccumulatedDaysDTO(
    val countdays: Int? = 0,
) {

    /**
     * An explicit JSON null bypasses the default, so ?: 0 restores it.
     */
    fun toAccumulatedDays() = CCTortaLiaAccumulatedDays(
        countdays ?: 0
    )

}
