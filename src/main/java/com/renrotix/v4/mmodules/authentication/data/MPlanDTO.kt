/*
 * Holds a plan record read from JSON through Moshi's key mappings and turns it into the domain
 * MPlan, swapping each null for a fallback value.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.renrotix.v4.mcore.domain.MPlan
import com.squareup.moshi.Json

/**
 * Every field is nullable so that an explicit JSON null can be held; toMPlan resolves those nulls.
 */
data class MPlanDTO(
    @Json(name = "idplan") val idplan: Long? = 0,
    @Json(name = "plan") val plan: String? = "",
    @Json(name = "idinsurancecarrier") val idInsuranceCarrier: Long? = 0,
    @Json(name = "insurancecarrier") val insuranceCarrier: String? = "",
    @Json(name = "img") val img: String? = "",
    @Json(name = "emergencyphone") val emergencyPhone: String? = "",
    @Json(name = "idbusiness") val idBusiness: Long? = 0,
    @Json(name = "business") val business: String? = "",
    @Json(name = "idbroker") val idBroker: Long? = 0,
    @Json(name = "broker_img") val brokerImg: String? = "",
    @Json(name = "business_img") val businessImg: String? = "",
    @Json(name = "business_color") val businessColor: String? = "",
    @Json(name = "inidate") val iniDate: String? = "",
    @Json(name = "findate") val finDate: String? = "",
    @Json(name = "idbusinesslocation") val idBusinessLocation: Int? = -1
) {
    /**
     * A null ID becomes -1 and null text becomes an empty string, so a 0 ID stays 0: idplan null
     * gives -1, while idplan 0 gives 0.
     */
    fun toMPlan(): MPlan {
        // Arguments are passed by position, so their order must match MPlan's constructor
        // parameters.
        return MPlan(
            idplan ?: -1,
            plan ?: "",
            idInsuranceCarrier ?: -1,
            insuranceCarrier ?: "",
            img ?: "",
            emergencyPhone ?: "",
            idBusiness ?: -1,
            business ?: "",
            idBroker ?: -1,
            brokerImg ?: "",
            businessImg ?: "",
            businessColor ?: "",
            iniDate ?: "",
            finDate ?: "",
            idBusinessLocation ?: -1
        )
    }
}
