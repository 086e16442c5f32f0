/*
 * Moshi-generated JSON shape for one exclusion section. toExclusionSection maps inciso to
 * description and identificador to identifier, with nulls becoming empty strings.
 */
package com.renrotix.mmodules.exclusions.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MExclusionSectionDTO(
    val inciso: String?,
    val identificador: String?
) {
    fun toExclusionSection(): MExclusionSection {
        return MExclusionSection(
            inciso ?: "",
            identificador ?: ""
        )
    }
}
