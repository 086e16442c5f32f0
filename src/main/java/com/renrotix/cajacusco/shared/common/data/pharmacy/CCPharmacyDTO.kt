package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is absent; an explicit JSON null still arrives as null, which
 * toPharmacy() replaces.
 */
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
	 * Nulls become "", marcaid becomes -1 and contactos becomes an empty list, so CCPharmacy
	 * receives no nulls.
	 */
	fun toPharmacy() = CCPharmacy(
		id = id ?: "",
		color = color  ?: "",
		icono = icono ?: "",
		marca = marca ?: "",
		imagen = imagen ?: "",
		titulo = titulo ?: "",
		latitud = latitud ?: "",
		marcaid = marcaid ?: -1,
		longitud = longitud ?: "",
		telefono = telefono ?: "",
		direccion = direccion ?: "",
		distribucion = distribucion ?: "",
		icon_ubicacion = icon_ubicacion ?: "",
		contactos = contactos?.map { it.toPharmacyContact() } ?: emptyList()
	)
}
