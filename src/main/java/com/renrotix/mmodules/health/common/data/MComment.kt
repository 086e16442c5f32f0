/*
 * Holds one comment in app form, where -1 and empty strings stand for absent values, and is
 * Serializable so Java serialization can write it.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MComment(
    val idComment: Long = -1,
    val idOwner: Long = -1,
    val commentary: String = "",
    val name: String = "",
    val type: Int = -1,
    val idDoctor: String = "",
    val idSupplier: Long = -1,
    val idAffiliate: String = ""
) : Serializable
