/*
 * Holds one affiliate's profile, position and boss data as a Serializable value. Unset numeric
 * fields default to -1 and text fields to an empty string.
 */
package com.renrotix.cajacusco.shared.common.data.affiliate

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CCAffiliate(
    val infoId: Long = -1,
    val id: String = "",
    val name: String = "",
    val lastName: String = "",
    val photo: String = "",
    val email: String = "",
    val location: String = "",
    val phone: String = "",
    val state: Int = -1,
    val terms: Int = -1,
    val rolId: Int = -1,
    val positionId: Int = -1,
    val bossId: Int = -1,
    val groupOccupationalId: Int = -1,
    val position: String = "",
    val area: String = "",
    val region: String = "",
    val nameBoss: String = "",
    val lastnameBoss: String = ""
) : Serializable {
    /**
     * Only terms == 1 counts as accepted, so the default -1, 0 or any other value gives false.
     */
    fun isAcceptTerms(): Boolean {
        return terms == 1
    }
}
