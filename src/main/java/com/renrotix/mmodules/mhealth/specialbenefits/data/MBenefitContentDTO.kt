/*
 * Turns one parsed benefit section, a title plus its tables, into the domain MBenefitContent,
 * converting each table through MBenefitSpecialtyDTO.toBenefitSpecialty.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.domain.MBenefitContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBenefitContentDTO(
    @Json(name = "titulo2")
    val title: String?,
    @Json(name = "tablas")
    val data: List<MBenefitSpecialtyDTO>? = emptyList()
) {
    fun toBenefitContent(): MBenefitContent {
        // A null title becomes an empty string, and a null table list becomes an empty list.
        return MBenefitContent(
            title = this.title.orEmpty(),
            data = this.data?.map { it.toBenefitSpecialty() }.orEmpty()
        )
    }
}
