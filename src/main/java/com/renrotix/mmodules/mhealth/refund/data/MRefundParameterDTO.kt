/*
 * Moshi-parsed parameter group; toParameter turns a null title into empty text and null items into
 * an empty list, mapping each entry via toItem.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MRefundParameterDTO(
    val title: String? = "",
    val items: List<MRefundParameterItemDTO>? = emptyList()
){
    fun toParameter(): MRefundParameter {
        return MRefundParameter(
            title = this.title ?: "",
            items = this.items?.map { it.toItem() }?: emptyList()
        )
    }
}
