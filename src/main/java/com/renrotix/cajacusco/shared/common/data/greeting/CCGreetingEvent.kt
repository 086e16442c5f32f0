/*
 * Serializable greeting data for one person with the card chosen for them; cardType alone can
 * change after construction.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCGreetingEvent(
    val affiliateId: String,
    val photo: String,
    val name: String,
    val lastName: String,
    val birthdate: String,
    val position: String,
    val dateAdmission: String,
    val years: Int,
    val cardId: Int,
    val cardImage: String,
    var cardType: Int = -1
): Serializable {
    /**
     * Fills every string with an empty value and years and cardId with -1, while cardType keeps
     * its -1 default.
     */
    constructor() : this("", "", "", "", "", "", "", -1, -1, "")
}
