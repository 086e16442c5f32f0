/*
 * Serializable anniversary entry in which -1 and empty strings mark absent data.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCGreetingAnniversary(
    val positionId: Int = -1,
    val name: String = "",
    val dateOpening: String = "",
    val years: Int = -1,
    val image: String = ""
): Serializable
