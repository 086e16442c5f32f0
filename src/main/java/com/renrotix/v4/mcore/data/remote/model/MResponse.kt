/*
 * Holds a status code and an optional message, and classifies the code against the MResponseStatus
 * entries.
 */
package com.renrotix.v4.mcore.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class MResponse(
  val status: Int,
  val message: String?
) {
  /**
   * Recomputed on each read by scanning every entry; a code matching none maps to UNKNOWN.
   */
  val statusCode: MResponseStatus
    get() = MResponseStatus.values().find { it.code == status } ?: MResponseStatus.UNKNOWN

  fun isSuccessful(): Boolean {
    return status == MResponseStatus.SUCCESS.code
  }
  fun isUnAuthorized(): Boolean {
    return status == MResponseStatus.UNAUTHORIZED.code
  }

  fun isUnknownError(): Boolean {
    return status == MResponseStatus.UNKNOWN.code
  }
}
