/*
 * Detail-object model whose all-empty default instance is the fallback CCMyBusinessDTO uses for a
 * null detalle_objeto.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessDetailObject(
        val image: String = "",
        val subTitle: String = "",
        val dates: List<CCMyBusinessDetailObjectDates> = emptyList(),
        val description: String = ""
) : Serializable
