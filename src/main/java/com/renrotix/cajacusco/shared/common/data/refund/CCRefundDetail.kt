/*
 * Non-null form of one refund detail entry, produced by CCRefundDetailDTO.toDetail.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The defaults of -1, 0.0 and empty string match what toDetail puts in place of null JSON values.
 */
@Keep
data class CCRefundDetail(
    val type: Int = -1,
    val image: String = "",
    val title: String = "",
    val description: String = "",
    val height: Double = 0.0,
    val color: String = "",
    val link: String = "",
    val idFunctionality: Long = -1,
    val nameFunctionality: String = "",
    val hasIniView: Long = -1
) : Serializable
