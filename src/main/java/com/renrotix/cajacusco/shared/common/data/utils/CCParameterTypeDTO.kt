/*
 * Moshi-parsed form of a parameter group in which every field may be null; converting it fills
 * each null with the default the domain class uses.
 */
package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCParameterTypeDTO constructor(
    val type: Int? = -1,
    val title: String? = "",
    val data : List<CCParameterDTO>? = emptyList(),
    val static : List<CCParameterItemDTO>? = emptyList()
) {
    /**
     * Maps each nested DTO one by one, so a null list and an empty list both give an empty list.
     */
    fun toParameterType(): CCParameterType {
        return CCParameterType(
            type = type ?: -1,
            title = title ?: "",
            data = data?.map { it.toParameter() } ?: emptyList(),
            static = static?.map { it.toItem() } ?: emptyList()
        )
    }
}
