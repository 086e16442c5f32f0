/*
 * Serializable record of one service's average deductible and covered amounts, kept as Lima and
 * Prov pairs.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MAverageClinics(
    val service:String,

    val avgDeductibleLima:Int,
    val avgCoveredLima:Int,


    val avgDeductibleProv:Int,
    val avgCoveredProv:Int,
    val currency:String

):Serializable{
    /**
     * No-arg constructor gives empty strings and zero amounts.
     */
    constructor():this(
        "",

        0,
        0,
        0,
        0,
        ""

    )
}
