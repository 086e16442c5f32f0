/*
 * Holds one contact for CCPharmacy.contacts. The name and position fields both default to an empty
 * string.
 */
package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCPharmacyContact(
    val name: String = "",
    val position: String = ""
): Serializable
