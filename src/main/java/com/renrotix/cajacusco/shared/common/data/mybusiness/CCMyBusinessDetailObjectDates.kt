/*
 * Non-null date entry built by toDates; being Serializable, its nested detail type must be
 * Serializable too.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessDetailObjectDates(
    val title: String = "",
    val color: String = "",
    val detailDate: CCMyBusinessDetailObjectDatesDetail = CCMyBusinessDetailObjectDatesDetail()
): Serializable
