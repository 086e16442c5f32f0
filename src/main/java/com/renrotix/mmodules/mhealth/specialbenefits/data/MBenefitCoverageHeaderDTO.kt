/*
 * Holds the five column titles of a benefit table, read from JSON keys col_1 to col_5, and maps
 * them to the domain MBenefitCoverageHeader that MBenefitSpecialtyDTO attaches to its rows.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.domain.MBenefitCoverageHeader
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBenefitCoverageHeaderDTO(
    @Json(name = "col_1")
    val col_1: String?,
    @Json(name = "col_2")
    val col_2: String?,
    @Json(name = "col_3")
    val col_3: String?,
    @Json(name = "col_4")
    val col_4: String?,
    @Json(name = "col_5")
    val col_5: String?
) {
    fun toBenefitCoverageHeader(): MBenefitCoverageHeader {
        // Null titles become empty strings, so a header sent with only col_1 to col_3 still yields
        // five columns, the last two blank.
        return MBenefitCoverageHeader(
            column1 = this.col_1.orEmpty(),
            column2 = this.col_2.orEmpty(),
            column3 = this.col_3.orEmpty(),
            column4 = this.col_4.orEmpty(),
            column5 = this.col_5.orEmpty()
        )
    }
}
