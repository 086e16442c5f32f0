/*
 * Serializable greeting card value in which id -1 and empty strings mean no data.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCGreetingCard(
    val id: Int = -1,
    val name: String = "",
    val image: String = ""
): Serializable
