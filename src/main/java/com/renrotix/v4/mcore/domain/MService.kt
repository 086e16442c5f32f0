/*
 * Serializable service record with an id that defaults to 0, a name and an image.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MService(
    val id: Long = 0,
    val name: String = "",
    val image: String = ""
): Serializable
