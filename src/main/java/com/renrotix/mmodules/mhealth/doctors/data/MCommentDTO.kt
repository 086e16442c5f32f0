/*
 * Holds one comment record decoded by Moshi from JSON and converts it into the non-null MComment
 * domain object.
 */
package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.domain.MComment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable, so a JSON object that lacks any key still decodes, and that property
 * is left null.
 */
@JsonClass(generateAdapter = true)
data class MCommentDTO(
    @Json(name = "idcomment")
    val idComment: Long?,
    @Json(name = "idowner")
    val idOwner: Long?,
    val commentary: String?,
    val name: String?,
    val type: Int?,
    @Json(name = "iddoctor")
    val idDoctor: String?,
    @Json(name = "idsupplier")
    val idSupplier: String?,
    @Json(name = "idaffiliate")
    val idAffiliate: String?
): Serializable {

    /**
     * Replaces a missing id or type with -1 and missing text with an empty string; for example, a
     * null idComment becomes idComment = -1.
     */
    fun toComment(): MComment = MComment(
        idComment = idComment ?:-1,
        idOwner = idOwner ?:-1,
        commentary = commentary ?:"",
        name = name ?:"",
        type = type ?:-1,
        idDoctor = idDoctor ?:"",
        idSupplier = idSupplier ?:"",
        idAffiliate = idAffiliate ?:"",
    )

}
