/*
 * Moshi parses this record, whose img field maps onto image in MRefundIndication.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundIndicationDTO(
    val img:String? = "",
    val title: String? = ""
) {

    /**
     * Null fields become empty strings.
     */
    fun toIndication() = MRefundIndication(img ?:"", title ?: "")
}
