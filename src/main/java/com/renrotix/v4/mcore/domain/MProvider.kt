/*
 * Carries one provider's listing data with a default on every field (-1 for ids, empty strings,
 * zeros), so any subset can be supplied, and is Serializable so the whole object can be passed
 * along. Price display goes through priceFormat, which falls back to currencySymbol when the price
 * is not one of its fixed codes.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MProvider(
    val idSupplier: Long = -1,
    val idSupplierType: Long = -1,
    val supplier: String = "",
    val clinic: String = "",
    val address: String = "",
    val phone: String = "",
    val url: String = "",

    val idLocation: Long = -1,

    val latitude: String = "",
    val longitude: String = "",
    val logo: String = "",
    val startSchedule: String = "",
    val endSchedule: String = "",
    val distance: Double = 0.0,
    val ratings: Int = 0,
    val rating: Int = 0,
    val locations: String = "",
    val coverages: List<MCoverage> = listOf(),
    val image: String = "",
    val countComments: Int = 0,
    val ratingAffiliate: Int = 0,
    val price: String = "",
    val currency: String = "",
    ): Serializable {

    /**
     * True only when ratingAffiliate is exactly 1, so the default 0 gives false.
     */
    fun isLikeAffiliate(): Boolean = ratingAffiliate == 1

    // Maps the currency code to its symbol; unknown codes give an empty string
    fun currencySymbol(): String {
        return when (currency) {
            "0" -> "S/"
            "1" -> "$"
            "2" -> "€"
            else -> ""
        }
    }

    // Special price codes get a fixed label; any other value is shown as an amount
    fun priceFormat(): String {
        // For example, price "150" with currency "1" gives "$ 150", while an unknown currency
        // gives " 150" with a leading space.
        return when (price) {
            "0" -> "Sin copago"
            "1" -> "Tarifa con descuento"
            "2" -> "Con deducible"
            "3" -> "Sin deducible"
            "-1" -> "1 día de hab."
            else -> {
                "${currencySymbol()} $price"
            }
        }
    }
}
