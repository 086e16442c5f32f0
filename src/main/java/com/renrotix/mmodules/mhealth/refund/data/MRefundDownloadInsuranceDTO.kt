package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundDownloadInsuranceDTO(
    val idaseguradora: Long? = -1,
    val documentos: List<MRefundDownloadFormDTO>? = listOf()
) {

    /**
     * A null id becomes -1 and null documentos an empty list, matching the defaults.
     */
    fun toDownloadInsurance() = MRefundDownloadInsurance(idaseguradora ?:-1, documentos?.map { it.toDownloadForm() } ?: listOf())

}
