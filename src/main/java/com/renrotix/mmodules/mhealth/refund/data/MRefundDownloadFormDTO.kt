package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundDownloadFormDTO(
    val link: String? = "",
    val titulo: String? = "",
    val imagen: String? = ""
) {
    fun toDownloadForm(): MRefundDownloadForm {
        // Each null field becomes an empty string, so the resulting form never holds null.
        return MRefundDownloadForm(link ?: "", titulo ?: "", imagen ?: "")
    }
}
