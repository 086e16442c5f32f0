/*
 * Converts a Moshi-parsed record into CCMyBusiness, replacing every null with a fixed fallback so
 * consumers never see nulls.
 */
package com.renrotix.cajacusco.shared.common.data.mybusiness

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CCMyBusinessDTO(
        val color: String? = "",
        val imagen: String? = "",
        val titulo: String? = "",
        val detalle: List<CCMyBusinessDetailDTO>? = emptyList(),
        val detalle_objeto: CCMyBusinessDetailObjectDTO? = CCMyBusinessDetailObjectDTO(),
        val id: Int? = -1,
        val link_video: String? = ""
) : Serializable {
    /**
     * Explicit JSON nulls skip the constructor defaults, so the fallbacks repeat here: a null id
     * gives -1, and each detalle element goes through toDetail.
     */
    fun toMyBusiness() = CCMyBusiness(
            color = color ?: "",
            image = imagen ?: "",
            title = titulo ?: "",
            detail = detalle?.map { it.toDetail() } ?: emptyList(),
            detailObject = detalle_objeto?.toDetailObject() ?: CCMyBusinessDetailObject(),
            id = id ?: -1,
            link = link_video ?: ""
    )
}
