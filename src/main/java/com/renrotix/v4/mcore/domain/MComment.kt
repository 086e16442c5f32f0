/*
 * Serializable comment record; ids default to -1 and text to empty, so any field may be omitted.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MComment(
    val idComment: Long = -1,
    val idOwner: Long = -1,
    val commentary: String = "",
    val name: String = "",
    val type: Int = -1,
    val idDoctor: String = "",
    val idSupplier: String = "",
    val idAffiliate: String = ""
) : Serializable {
}
