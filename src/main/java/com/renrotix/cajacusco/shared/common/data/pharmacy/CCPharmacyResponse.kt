/*
 * Wraps a pharmacy list reply: status and message go to MResponse, data holds the records, and the
 * JSON key externaldata fills external.
 */
package com.renrotix.cajacusco.shared.common.data.pharmacy

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CCPharmacyResponse(
	status: Int,
	message: String?,
	val data: List<CCPharmacyDTO>,
	@Json(name = "externaldata") val external: Any?
) : MResponse(status, message)
