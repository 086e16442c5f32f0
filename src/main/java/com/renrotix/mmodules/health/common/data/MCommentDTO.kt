/*
 * Reads a comment JSON object whose id keys are lowercase into nullable fields, and then turns it
 * into an MComment that has no nulls.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MCommentDTO(
    @Json(name = "idcomment") val idComment: Long?,
    @Json(name = "idowner") val idOwner: Long?,
    val commentary: String?,
    val name: String?,
    val type: Int?,
    @Json(name = "iddoctor") val idDoctor: String?,
    @Json(name = "idsupplier") val idSupplier: Long?,
    @Json(name = "idaffiliate") val idAffiliate: String?,
) {

    /**
     * A missing or null field becomes -1 for numbers or an empty string for text. For example, if
     * idsupplier is absent, idSupplier comes out as -1.
     */
    fun toComment(): MComment {
        return MComment(
            idComment ?: -1,
            idOwner ?: -1,
            commentary ?: "",
            name ?: "",
            type ?: -1,
            idDoctor ?: "",
            idSupplier ?: -1,
            idAffiliate ?: "",
        )
    }
}
