/*
 * Holds affiliate info read from JSON by a Moshi-generated adapter and converts it to the domain
 * MAffiliateInfo.
 */
package com.renrotix.mmodules.maffiliate.data

import com.renrotix.v4.mcore.domain.MAffiliateInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MAffiliateInfoDTO(
    val idaffiliate:String?,
    val image: String?,
    val state: Int?,
    val cel: String? = "",
) {
    constructor() : this("", "", -1, "")

    /**
     * Null fields become empty strings, or -1 for state.
     */
    fun toAffiliateInfo() = MAffiliateInfo(
        id = idaffiliate ?: "",
        image = image ?: "",
        state = state ?: -1,
        cellPhone = cel ?: "",
    )
}
