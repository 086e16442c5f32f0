/*
 * Reads one attention-network row from JSON and converts it to the domain MAttentionNet, replacing
 * every missing value with a default.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MAttentionNet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MAttentionNetDTO(
    val service: String?,
    @Json(name = "quantitylima") val quantityLima: Int?,
    @Json(name = "quantityprov") val quantityProv: Int?,
    @Json(name = "nationallevel") val nationalLevel: Int?
) : Serializable {

    /**
     * Null becomes "" or 0, so the domain object cannot tell a missing count from a real zero.
     */
    fun toAttentionNet() = MAttentionNet(
        service = service ?: "",
        quantityLima = quantityLima ?: 0,
        quantityProv = quantityProv ?: 0,
        nationalLevel = nationalLevel ?: 0
    )
}
