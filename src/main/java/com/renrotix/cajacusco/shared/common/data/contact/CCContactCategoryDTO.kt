/*
 * Moshi-parsed category with nullable fields, turned into a non-null CCContactCategory by
 * toCategory.
 */
package com.renrotix.cajacusco.shared.common.data.contact

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCContactCategoryDTO(
    val titulo: String? = "",
    val color: String? = "",
    val contactos: List<CCContactDTO>? = emptyList()
) {

    /**
     * A null title or color becomes an empty string, a null contact list becomes an empty list,
     * and each entry is mapped through toContact.
     */
    fun toCategory(): CCContactCategory =
        CCContactCategory(
            titulo ?: "",
            color ?: "",
            (contactos?.map { it.toContact() } ?: emptyList())
        )
}
