/*
 * Serializable module model with an image, title, colours and detail rows, all non-null with
 * defaults.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CCTortaLia(
    val image: String = "",
    val title: String = "",
    val colorModule: String = "",
    val colorTitle: String = "",
    val detail: List<CCTortaLiaDetail> = listOf(),
): Serializable
