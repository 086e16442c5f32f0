/*
 * Non-null detail model built by CCMyBusinessDetailDTO.toDetail. Its defaults match the fallbacks
 * used there, for example type -1 and height 0.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessDetail(
        val type: Int = -1,
        val image: String = "",
        val title: String = "",
        val description: String = "",
        val height: Int = 0,
        val cards: CCMyBusinessCard = CCMyBusinessCard()
) : Serializable
