/*
 * Non-null nested detail of a date entry, made by toDetail or its defaults; Serializable like its
 * parent.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessDetailObjectDatesDetail(
    val imageBanner: String = "",
    val colorTitle: String = "",
    val imagePoints: String = "",
    val listInfo: List<CCMyBusinessDetailObjectDatesDetailList> = emptyList()
): Serializable
