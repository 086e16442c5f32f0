package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults of -1 and empty strings mark absent values. Java serialization also needs every
 * CCTortaLiaDocumentItem in documents to be serializable.
 */
@Keep
data class CCTortaLiaItem(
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
    val citt: String = "",
    val documents: List<CCTortaLiaDocumentItem> = emptyList()
) : Serializable
