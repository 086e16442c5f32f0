package com.renrotix.mmodules.mdownloadplans.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MDownloadPlanDTO (
    val link: String? = "",
    val tipo: Int? = -1,
    val imagen: String? = "",
    val titulo: String? = "",
    val descripcion: String? = "",
    val documentos: List<MDownloadPlanDocumentDTO>? = emptyList()
) {
    /**
     * Null fields fall back to empty strings or -1, and a null documentos list to an empty list.
     */
    fun toDownloadPlan() = MDownloadPlan(
        link = link ?: "",
        type = tipo ?: -1,
        image = imagen ?: "",
        title = titulo ?: "",
        description = descripcion ?: "",
        document = documentos?.map {
            it.toDDocument()
        }?: emptyList()
    )
}
