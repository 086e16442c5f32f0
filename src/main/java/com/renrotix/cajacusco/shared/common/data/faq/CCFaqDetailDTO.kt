/*
 * Moshi parses one FAQ entry into this class, and toDetail turns it into a CCFaqDetail with no
 * nulls, using -1 when the type is missing.
 */
package com.renrotix.cajacusco.shared.common.data.faq

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCFaqDetailDTO(
    val tipo: Int? = -1,
    val titulo: String? = "",
    val imagen: String? = "",
    val imagen_dos: String? = "",
    val imagen_uno: String? = "",
    val descripcion: String? = ""
) : Serializable {
    /**
     * The arguments are matched by position, so imagen_uno fills image1 and imagen_dos fills
     * image2, even though the two are declared in the opposite order above.
     */
    fun toDetail() = CCFaqDetail(
        tipo ?: -1,
        titulo ?: "",
        imagen ?: "",
        imagen_uno ?: "",
        imagen_dos ?: "",
        descripcion ?: ""
    )
}
