/*
 * Serializable service id, name and average deductible amount.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MAverageDeductible(
    val idService:String,
    val service:String,
    val avgDeductible:Int
):Serializable{
    /**
     * Defaults use -1 for id and amount, as MAverageCovered does.
     */
    constructor(): this(
        "-1",
        "",
        -1
    )
}
