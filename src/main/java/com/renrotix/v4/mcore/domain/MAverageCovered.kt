/*
 * Serializable service id, name and average covered amount.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MAverageCovered(
    val idService: String,

    val service: String,

    val avgCovered: Int

): Serializable {
    /**
     * Defaults mark absence with a -1 id and amount.
     */
    constructor() :this(

        "-1",
        "",
        -1
    )

}
