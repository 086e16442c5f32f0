/*
 * Serializable coverage entry whose coded fields are turned into Spanish display text by the
 * methods below.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MCoverage(
    val type: String = "",
    val planId: String = "",
    val coverage: String = "",
    val currency: String = "",
    val serviceId: String = "",
    val deducible: String = "",
    val companyId: String = "",
    val geoLocationId: String = "",
    val providerId:String="",
    val provider:String=""
) : Serializable {
    /**
     * A coverage of "-1" yields the fixed reimbursement label; otherwise "%" is appended, so "80"
     * becomes "80%".
     */
    fun coverageFormat(): String = if (coverage == "-1") "Vía reembolso" else coverage + "%"
    /**
     * Currency codes "0", "1" and "2" map to S/, $ and €; any other code gives an empty symbol.
     */
    fun currencySymbol(): String = when (currency) {
        "0" -> "S/"
        "2" -> "€"
        "1" -> "$"
        else -> ""
    }

    /**
     * Known codes give fixed labels; any other value is shown as an amount, so currency "1" with
     * deducible "50" gives "$ 50".
     */
    fun deducibleFormat(): String = when (deducible) {
        "-1" ->"1 día de hab."
        "0" -> "Sin copago"
        "3" -> "Sin deducible"
        "2" -> "Con deducible"
        "1" -> "Tarifa con descuento"
        else -> currencySymbol()+" "+deducible
    }
}
