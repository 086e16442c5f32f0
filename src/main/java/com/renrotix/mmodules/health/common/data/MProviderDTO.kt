/*
 * Holds one provider record as Moshi decodes it from JSON, with every field nullable, and turns it
 * into the MProvider domain object. JSON keys that differ from the property names are mapped with
 * @Json, so idsupplier fills idSupplier. The null-safe conversion in toProvider lets a record with
 * missing fields still produce a complete MProvider.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep
import com.renrotix.v4.mcore.domain.MProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MProviderDTO(
    @Json(name = "idsupplier") val idSupplier: Long?,
    @Json(name = "idsuppliertype") val idSupplierType: Long?,
    @Json(name = "supplier") val supplier: String?,
    @Json(name = "clinic") val clinic: String?,
    val address: String?,
    val phone: String?,
    val url: String?,
    @Json(name = "idlocation") val idLocation: Long?,
    val latitude: String?,
    val longitude: String?,
    val logo: String?,
    val ratings: Int?,
    val rating: Int?,
    @Json(name = "startschedule") val startSchedule: String? = null,
    @Json(name = "endschedule") val endSchedule: String? = null,
    val locations: String?,
    val coverages: List<MCoverageDTO>?,
    val image: String?,
    @Json(name = "countcomments") val countComments: Int?,
    @Json(name = "ratingaffiliate") val ratingAffiliate: Int?,
    val price: String?,
    val currency: String?
) {
    /**
     * Nulls become fixed defaults: ids become -1, strings become "", counts and ratings become 0,
     * and coverages becomes an empty list. A payload with idsupplier null therefore yields
     * idSupplier = -1. Distance is always 0.0, because this record carries no such field.
     */
    fun toProvider() = MProvider(
        idSupplier = idSupplier ?: -1L,
        idSupplierType = idSupplierType ?: -1L,
        supplier = supplier ?: "",
        clinic = clinic ?: "",
        address = address ?: "",
        phone = phone ?: "",
        url = url ?: "",
        idLocation = idLocation ?: -1L,
        latitude = latitude ?: "",
        longitude = longitude ?: "",
        logo = logo ?: "",
        startSchedule = startSchedule ?: "",
        endSchedule = endSchedule ?: "",
        distance = 0.0,
        ratings = ratings ?: 0,
        rating = rating ?: 0,
        locations = locations ?: "",
        coverages = coverages?.map { it.toCoverage() } ?: emptyList(),
        image = image ?: "",
        countComments = countComments ?: 0,
        ratingAffiliate = ratingAffiliate ?: 0,
        price = price ?: "",
        currency = currency ?: ""
    )
}
