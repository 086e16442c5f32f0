/*
 * Holds one contact's display fields as non-null strings that default to empty, and is
 * Serializable for Java serialization.
 */
package com.renrotix.cajacusco.shared.common.data.contact

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCContact(
    val email: String = "",
    val image: String = "",
    val name: String = "",
    val position: String = "",
    val phone: String = "",
    val whatsapp: String = ""
) : Serializable
