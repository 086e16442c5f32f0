/*
 * Moshi reads one contact from the JSON keys nombre and puesto, and toPharmacyContact maps them to
 * name and position, turning nulls into empty strings.
 */
package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCPharmacyContactDTO(
    val nombre: String? = "",
    val puesto: String? = ""
) {
    fun toPharmacyContact(): CCPharmacyContact {
        return CCPharmacyContact(
            name = nombre.orEmpty(),
            position = puesto.orEmpty()
        )
    }
}
