/*
 * Maps a JSON anniversary record with nullable fields onto the non-null CCGreetingAnniversary
 * through toAnniversary.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCGreetingAnniversaryDTO(
    val idposition: Int? = -1,
    val name: String? = "",
    val openingdate: String? = "",
    val years: Int? = -1,
    val image: String? = ""
) {
    /**
     * Renames idposition and openingdate, and turns each null into the target's own default, -1 or
     * an empty string.
     */
    fun toAnniversary(): CCGreetingAnniversary {
        return CCGreetingAnniversary(
            positionId = idposition ?: -1,
            name = name ?: "",
            dateOpening = openingdate ?: "",
            years = years ?: -1,
            image = image ?: ""
        )
    }
}
