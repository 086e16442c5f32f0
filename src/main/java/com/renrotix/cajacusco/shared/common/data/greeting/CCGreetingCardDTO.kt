/*
 * Maps a nullable JSON card record onto CCGreetingCard through toCard.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCGreetingCardDTO(
    val idcard: Int? = -1,
    val name: String? = "",
    val image: String? = ""
) {
    /**
     * idcard becomes id, and a null field falls back to -1 or an empty string.
     */
    fun toCard(): CCGreetingCard {
        return CCGreetingCard(
            id = idcard ?: -1,
            name = name ?: "",
            image = image ?: ""
        )
    }
}
