/*
 * Carries one pharmacy record as Moshi parses it from JSON, then converts it into a CCPharmacy
 * with no null fields. Missing keys take the constructor defaults, and explicit JSON nulls are
 * replaced in toPharmacy.
 */
package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCPharmacyDTO(
	val id: String? = "",
	val color: String? = "",
	val icono: String? = "",
	val marca: String? = "",
	val imagen: String? =  "",
	val titulo: String? = "",
	val latitud: String? =  "",
	val marcaid: Int? = -1,
	val longitud: String? = "",
	val telefono: String? = "",
	val direccion: String? = "",
	val distribucion: String? = "",
	val icon_ubicacion: String? = "",
	val contactos: List<CCPharmacyContactDTO>? = emptyList()
) {
	/**
	 * Each null becomes an empty string, or -1 for marcaid; contacts are converted one by one, and
	 * a null list yields an empty one.
	 */
	fun toPharmacy() = CCPharmacy(
		id = id ?: "",
		color = color  ?: "",
		icon = icono ?: "",
		mark = marca ?: "",
		image = imagen ?: "",
		title = titulo ?: "",
		latitude = latitud ?: "",
		markId = marcaid ?: -1,
		longitude = longitud ?: "",
		telephone = telefono ?: "",
		direction = direccion ?: "",
		distribution = distribucion ?: "",
		iconLocation = icon_ubicacion ?: "",
		contacts = contactos?.map { it.toPharmacyContact() } ?: emptyList()
	)
}
