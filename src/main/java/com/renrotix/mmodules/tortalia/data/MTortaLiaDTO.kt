/*
 * Maps the server's JSON record onto the non-null MTortaLia model through a Moshi-generated
 * adapter. The DTO keeps the JSON key names and nullable fields. toTortaLia resolves each field it
 * reads to the same fallback the model's constructor default uses, renames it and converts each
 * document.
 */
package com.renrotix.mmodules.tortalia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi applies these defaults only when a key is absent. An explicit null still arrives as null,
 * and toTortaLia replaces it.
 */
@JsonClass(generateAdapter = true)
data class MTortaLiaDTO(

    @Json(name = "idmedicalrest")
    val idmedicalrest: Long? = -1,

    @Json(name = "idaffiliate")
    val idaffiliate: String? = "",

    @Json(name = "state")
    val state: Int? = -1,

    @Json(name = "inidate")
    val inidate: String? = "",

    @Json(name = "enddate")
    val enddate: String? = "",

    @Json(name = "diagnosis")
    val diagnosis: String? = "",

    @Json(name = "supplier")
    val supplier: String? = "",

    @Json(name = "doctor")
    val doctor: String? = "",

    @Json(name = "email")
    val email: String? = "",

    @Json(name = "phone")
    val phone: String? = "",

    @Json(name = "created_at")
    val created_at: String? = "",

    @Json(name = "dias")
    val dias: Int? = 0,

    @Json(name = "rejectreason")
    val rejectreason: String? = "",

    @Json(name = "documents")
    val documents:List<MTortaLiaDocumentDTO>?= emptyList()

){
    /**
     * Each local shadows the property of the same name, but the right side of its elvis still
     * reads the property, so a null state gives -1 and a state of 3 stays 3.
     */
    fun toTortaLia(): MTortaLia {
        val id = idmedicalrest ?: -1
        val state = state ?: -1
        val inidate = inidate ?: ""
        val enddate = enddate ?: ""
        val diagnosis = diagnosis ?: ""
        val supplier = supplier  ?: ""
        val doctor = doctor ?: ""
        val email = email  ?: ""
        val phone = phone  ?: ""
        val created_at = created_at  ?: ""
        val dias = dias  ?: 0
        val rejectreason  = rejectreason  ?: ""
        val  list = documents?.map{
            it.toDocument()
        }?: emptyList()
        // Renames idmedicalrest, inidate, enddate, created_at, dias and rejectreason to the
        // model's id, dateStart, dateEnd, dateCreated, days and rejectReason.
        return  MTortaLia(id = id,
            state = state,
            dateStart = inidate,
            dateEnd = enddate,diagnosis = diagnosis,
            supplier = supplier, doctor = doctor, email = email,
            phone = phone, dateCreated = created_at, days = dias, rejectReason = rejectreason,
            documents = list)
    }

}
