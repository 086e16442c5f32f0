/*
 * Holds affiliate data decoded from JSON, with every field nullable, and turns it into the core
 * MAffiliate model. toMAffiliate is the only path out of this type, and it replaces each missing
 * field with a fixed default.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.renrotix.v4.mcore.domain.MAffiliate
import com.squareup.moshi.Json

internal data class MAffiliateDTO(
    @Json(name = "idaffiliate") val idaffiliate: Long?,
    @Json(name = "relationship") val relationship: String?,
    @Json(name = "lastname1") val lastname1: String?,
    @Json(name = "lastname2") val lastname2: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "doctype") val docType: String?,
    @Json(name = "docnumber") val docNumber: String?,
    @Json(name = "numplans") val numPlans: Long?,
    @Json(name = "plans") val plans: List<MPlanDTO>? = emptyList(),
    @Json(name = "password_changed") val passwordChanged: Int?,
    @Json(name = "certificatenumber") val certificateNumber: String?
) {

    /**
     * The no-argument constructor fills every field: 0 for idaffiliate, whereas toMAffiliate uses
     * -1 for a null id.
     */
    constructor() : this(
        0L,
        "",
        "",
        "",
        "",
        "",
        "",
        0L,
        emptyList(),
        -1,
        ""
    )

    /**
     * Each null becomes a default: -1 for idaffiliate and passwordChanged, 0 for numPlans, and
     * empty for strings and plans. For example, a null plans list gives an MAffiliate with no
     * plans, and the other plans are converted one by one through toMPlan.
     */
    fun toMAffiliate(): MAffiliate {
        return MAffiliate(
            idaffiliate ?: -1L,
            relationship ?: "",
            lastname1 ?: "",
            lastname2 ?: "",
            name ?: "",
            docType ?: "",
            docNumber ?: "",
            numPlans ?: 0L,
            plans?.map { it.toMPlan() } ?: emptyList(),
            passwordChanged ?: -1,
            certificateNumber ?: ""
        )
    }

}
