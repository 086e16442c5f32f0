/*
 * Moshi-parsed average deductible amount for one service, converted into the domain
 * MAverageDeductible using the same null defaults as the covered record.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.domain.MAverageDeductible
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MAverageDeductibleDTO(
    @Json(name = "idservice") val idService: String?,
    val service: String?,
    @Json(name = "avgdeductible") val avgDeductible: Int?
): Serializable {
    /**
     * A null idservice becomes "-1", and a null avgdeductible becomes 0.
     */
    fun toAverageDeductible(): MAverageDeductible = MAverageDeductible(
        idService ?: "-1",
        service.orEmpty(),
        avgDeductible ?: 0
    )
}
