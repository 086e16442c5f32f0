/*
 * Non-null, Serializable parameter group built by MRefundParameterDTO.toParameter; toString prints
 * the title and each item's own toString.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.Serializable

data class MRefundParameter(
    val title: String = "",
    val items: List<MRefundParameterItems> = emptyList()
): Serializable {
    override fun toString(): String {
        return "MRefundParameter(title=$title, " +
                "items=$items)"
    }
}
