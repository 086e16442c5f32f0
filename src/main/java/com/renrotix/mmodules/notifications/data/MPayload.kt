/*
 * Non-null payload whose defaults are action 0, both ids -1 and an empty url.
 */
package com.renrotix.mmodules.notifications.data

import java.io.Serializable

data class MPayload(
    val action: Int = 0,
    val idFunctionality: Long = -1L,
    val idNew: Int = -1,
    val url: String = ""
): Serializable
