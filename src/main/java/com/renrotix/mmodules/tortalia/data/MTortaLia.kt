/*
 * Holds one record and its documents in non-null fields, each defaulting to -1, 0 or an empty
 * string or list; Serializable lets it pass through Java serialization.
 */
package com.renrotix.mmodules.tortalia.data

import java.io.Serializable

data class MTortaLia(

    val id: Long = -1,

    val state: Int = -1,

    val dateStart: String = "",

    val dateEnd: String = "",

    val diagnosis: String = "",

    val supplier: String = "",

    val doctor: String = "",

    val email: String = "",

    val phone: String = "",

    val dateCreated: String = "",

    val days: Int = 0,

    val rejectReason: String = "",

    val documents:List<MTortaLiaDocument> = emptyList()

) : Serializable
