package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Property names must match the JSON keys exactly. A key absent from the JSON keeps the default
 * shown here, while an explicit JSON null stores null until toTortaLia replaces it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CCTortaLiaItemDTO(
    val idmedicalrest: Long? = -1,
    val idaffiliate: String? = "",
    val state: Int? = -1,
    val inidate: String? = "",
    val enddate: String? = "",
    val diagnosis: String? = "",
    val supplier: String? = "",
    val doctor: String? = "",
    val email: String? = "",
    val phone: String? = "",
    val created_at: String? = "",
    val dias: Int? = 0,
    val rejectreason: String? = "",
    val citt: String? = "",
    val documents: List<CCTortaLiaDocumentItemDTO>? = emptyList()
) {
    /**
     * Arguments are positional, so their order must match CCTortaLiaItem's constructor.
     * idaffiliate is not carried over.
     */
    fun toTortaLia() = CCTortaLiaItem(
        idmedicalrest ?: -1,
        state ?: -1,
        inidate ?: "",
        enddate ?: "",
        diagnosis ?: "",
        supplier ?: "",
        doctor ?: "",
        email ?: "",
        phone ?: "",
        created_at ?: "",
        dias ?: 0,
        rejectreason ?: "",
        citt ?: "",
        documents?.map { it.toDocument() } ?: emptyList()
    )
}
