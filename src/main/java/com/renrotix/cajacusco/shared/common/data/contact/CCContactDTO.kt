/*
 * Moshi-parsed contact with nullable fields, mapped onto CCContact by toContact.
 */
package com.renrotix.cajacusco.shared.common.data.contact

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCContactDTO(
    val correo: String? = "",
    val imagen: String? = "",
    val nombre: String? = "",
    val puesto: String? = "",
    val telefono: String? = "",
    val whatsapp: String? = ""
) : Serializable {

    /**
     * The arguments are positional: correo, imagen, nombre, puesto, telefono and whatsapp fill
     * email, image, name, position, phone and whatsapp, and any null becomes an empty string.
     * Reordering either constructor would silently swap fields.
     */
    fun toContact() =
        CCContact(
            correo ?: "",
            imagen ?: "",
            nombre ?: "",
            puesto ?: "",
            telefono ?: "",
            whatsapp ?: ""
        )
}
