/*
 * Non-null refund content built by CCRefundDTO.toRefund; Serializable, so it can be written out
 * together with its detail list.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCRefund(
    val image: String = "",
    val title: String = "",
    val colorModule: String = "",
    val colorTitle: String = "",
    val detail: List<CCRefundDetail> = emptyList()
) : Serializable
