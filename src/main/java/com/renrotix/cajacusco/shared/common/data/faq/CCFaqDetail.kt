/*
 * Holds one FAQ entry with non-null content fields; the no-argument constructor sets type to -1.
 */
package com.renrotix.cajacusco.shared.common.data.faq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCFaqDetail(
    val type: Int,
    val title: String,
    val image: String,
    val image1: String,
    val image2: String,
    val description: String,
    var isExpandable: Boolean = false
) : Serializable {
    constructor() : this(-1, "", "", "", "", "", false)
}
