/*
 * Moshi-generated JSON shape for an exclusion. toExclusion maps it to MExclusion, replacing each
 * missing field with an empty string or list.
 */
package com.renrotix.mmodules.exclusions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MExclusionDTO(
    val titulo_seccion: String?,
    val titulo_contenido: String?,
    val contenido_seccion: List<MExclusionSectionDTO>?
) {
    fun toExclusion(): MExclusion {
        return MExclusion(
            titulo_seccion ?: "",
            titulo_contenido ?:  "",
            contenido_seccion?.map { it.toExclusionSection() } ?: emptyList(),
        )
    }
}
