/*
 * Non-null detail entry built by CCTortaLiaDetailDTO.toDetail, where -1, an empty string or 0.0
 * marks a field that was missing or null in the source JSON.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCTortaLiaDetail(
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
