/*
 * Moshi-decoded login reply whose only field is a nullable token string.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthResponse(@Json(name = "token") val token: String?)
