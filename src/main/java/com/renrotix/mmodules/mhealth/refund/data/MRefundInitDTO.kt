/*
 * Turns a Moshi-parsed refund intro payload into a non-null MRefundInit. toInit replaces each
 * missing string with empty text and a missing indication list with an empty list, and converts
 * each indication through toIndication.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundInitDTO(
    val img: String? = "",
    val title: String? = "",
    val sub_title: String? = "",
    val description: String? = "",
    val indications: List<MRefundIndicationDTO>? = emptyList()
) {

    fun toInit(): MRefundInit{
        return MRefundInit(
            image = this.img?:"",
            title = this.title ?: "",
            subTitle = this.sub_title ?: "",
            description = this.description ?: "",
            indications = this.indications?.map { it.toIndication() }?: emptyList()
        )
    }
}
