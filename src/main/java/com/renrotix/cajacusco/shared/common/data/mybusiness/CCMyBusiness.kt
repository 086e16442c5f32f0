/*
 * Holds one business entry's display fields, its detail list and its detail object; every field
 * has a default, and id is -1 when not given.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusiness(
    val color: String = "",
    val image: String = "",
    val title: String = "",
    val detail: List<CCMyBusinessDetail> = listOf(),
    val detailObject: CCMyBusinessDetailObject = CCMyBusinessDetailObject(),
    val id: Int = -1,
    val link: String = ""
) : Serializable
