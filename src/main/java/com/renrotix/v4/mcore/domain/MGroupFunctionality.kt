/*
 * Serializable group record that carries a list of functionalities, which can be replaced after
 * construction.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MGroupFunctionality(
    val idGroupFunctionality: Long,
    val idOwner: Int,
    val name: String,
    val state: Int,
    var listFunctionality: List<MFunctionality> = listOf()
) : Serializable {
    /**
     * The no-argument form uses -1 for the numeric fields and an empty name.
     */
    constructor() : this(-1, -1, "", -1, listOf())
}
