/*
 * A card ready for display with only non-null fields, built by CCMyBusinessCardDTO.toCard; strings
 * default to empty and items to an empty list.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCMyBusinessCard(
    val backgroundLine: String = "",
    val image: String = "",
    val titleText: String = "",
    val titleColor: String = "",
    val position: String = "",
    val background: String = "",
    val items: List<CCMyBusinessCardItem> = emptyList()
) : Serializable
