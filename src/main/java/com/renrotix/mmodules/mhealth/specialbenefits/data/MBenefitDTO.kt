/*
 * Top of the parsed benefit tree: a title, an image value and sections, mapped to the domain
 * MBenefit by converting each section through MBenefitContentDTO, which in turn converts its
 * tables and rows.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.domain.MBenefit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBenefitDTO(
    @Json(name = "titulo")
    val titulo: String?,
    @Json(name = "imagen")
    val imagen: String?,
    @Json(name = "detalle_beneficios")
    val benefits: List<MBenefitContentDTO>? = emptyList()
) {
    fun toBenefit():MBenefit{
        // Null fields become empty strings, and a null section list becomes an empty list.
        return MBenefit(
            title = this.titulo.orEmpty(),
            image = this.imagen.orEmpty(),
            benefits = this.benefits?.map { it.toBenefitContent() }.orEmpty()
        )
    }
}
