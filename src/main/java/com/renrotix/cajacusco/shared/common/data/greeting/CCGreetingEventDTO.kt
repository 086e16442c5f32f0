/*
 * Moshi decodes a greeting event into this DTO, where every field may be null, and toEvent turns
 * it into a CCGreetingEvent with empty strings and -1 in place of nulls.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCGreetingEventDTO(
    val idaffiliate: String? = "",
    val photo: String? = "",
    val name: String? = "",
    val lastname: String? = "",
    val birthdate: String? = "",
    val position: String? = "",
    val admissiondate: String? = "",
    val years: Int? = -1,
    val idcard: Int? = -1,
    val image: String? = "",
) {

    /**
     * An explicit JSON null skips the Kotlin defaults, so they are applied again here; for
     * example, years null becomes -1. The arguments are positional, so their order must match
     * CCGreetingEvent's constructor.
     */
    fun toEvent() = CCGreetingEvent(
        idaffiliate.orEmpty(),
        photo.orEmpty(),
        name.orEmpty(),
        lastname.orEmpty(),
        birthdate.orEmpty(),
        position.orEmpty(),
        admissiondate.orEmpty(),
        years ?: -1,
        idcard ?: -1,
        image.orEmpty(),
    )

}
