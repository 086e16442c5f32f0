/*
 * Holds one pharmacy with its coordinates, phone and texts kept as strings, plus its contacts.
 * Every field has a default, so a pharmacy can be built from partial data.
 */
package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import java.io.Serializable

/**
 * markId is the only numeric field, so its unset value is -1 rather than an empty string.
 */
@Keep
data class CCPharmacy(
    val id: String = "",
    val color: String = "",
    val icon: String = "",
    val mark: String = "",
    val image: String = "",
    val title: String = "",
    val latitude: String = "",
    val markId: Int = -1,
    val longitude: String = "",
    val telephone: String = "",
    val direction: String = "",
    val distribution: String = "",
    val iconLocation: String = "",
    val contacts: List<CCPharmacyContact> = emptyList()
): Serializable
