/*
 * Holds one table row of five positional text values read from JSON keys val_1 to val_5 and maps
 * it to the domain MBenefitCoverage; MBenefitSpecialtyDTO converts each entry of its row list this
 * way.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.domain.MBenefitCoverage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBenefitCoverageDTO(
    @Json(name = "val_1")
    val val_1: String?,
    @Json(name = "val_2")
    val val_2: String?,
    @Json(name = "val_3")
    val val_3: String?,
    @Json(name = "val_4")
    val val_4: String?,
    @Json(name = "val_5")
    val val_5: String?
) {
    fun toBenefitCoverage(): MBenefitCoverage {
        // Each null cell becomes an empty string, so the domain row has five non-null values in
        // JSON key order.
        return MBenefitCoverage(
            value1 = this.val_1.orEmpty(),
            value2 = this.val_2.orEmpty(),
            value3 = this.val_3.orEmpty(),
            value4 = this.val_4.orEmpty(),
            value5 = this.val_5.orEmpty()
        )
    }
}
