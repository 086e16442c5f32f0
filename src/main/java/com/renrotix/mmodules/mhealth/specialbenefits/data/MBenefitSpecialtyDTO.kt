/*
 * Represents one benefit table with a subtitle, a description, an optional header and rows, and
 * maps it to the domain MBenefitSpecialty; rows go through MBenefitCoverageDTO and the header
 * through MBenefitCoverageHeaderDTO.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.domain.MBenefitCoverageHeader
import com.renrotix.v4.mcore.domain.MBenefitSpecialty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBenefitSpecialtyDTO(
    @Json(name = "sub_titulo")
    val subTitle: String?,
    @Json(name = "descripcion")
    val description: String?,
    @Json(name = "cabeceras_lista")
    val headers: MBenefitCoverageHeaderDTO?,
    @Json(name = "lista")
    val lista: List<MBenefitCoverageDTO>? = emptyList()
) {
    fun toBenefitSpecialty(): MBenefitSpecialty{
        // A null header falls back to a MBenefitCoverageHeader built from its own defaults, so the
        // domain header is never null.
        return MBenefitSpecialty(
            subTitle = this.subTitle.orEmpty(),
            description = this.description.orEmpty(),
            data = this.lista?.map { it.toBenefitCoverage() }.orEmpty(),
            headers = this.headers?.toBenefitCoverageHeader() ?: MBenefitCoverageHeader()
        )
    }

}
