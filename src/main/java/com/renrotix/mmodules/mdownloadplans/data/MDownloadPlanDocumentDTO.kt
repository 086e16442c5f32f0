/*
 * JSON model for one plan document, converted by toDDocument, which MDownloadPlanDTO calls for
 * each list entry.
 */
package com.renrotix.mmodules.mdownloadplans.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MDownloadPlanDocumentDTO (
    val link: String? = "",
    val imagen: String? = "",
    val titulo: String? = "",
    val descripcion: String? = ""
) {
    /**
     * Each null field becomes an empty string.
     */
    fun toDDocument() = MDownloadPlanDocument(
        link = link ?: "",
        image = imagen ?: "",
        title = titulo ?: "",
        description = descripcion ?: "",
    )
}
