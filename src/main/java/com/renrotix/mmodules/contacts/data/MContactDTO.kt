/*
 * Carries contact data with nullable fields and maps it to an MContact.
 */
package com.renrotix.mmodules.contacts.data

import com.renrotix.v4.mcore.domain.MContact

data class MContactDTO(
    val name:String = "",
    val text:String? = "",
    val email:String? = "",
    val phone:String? = "",
    val image:String? = ""
){
    fun toMContact(): MContact{
        // Null fields become empty strings; name passes through unchanged.
        return MContact(
            name,
            text ?: "",
            email ?: "",
            phone ?: "",
            image ?: "",
        )
    }
}
