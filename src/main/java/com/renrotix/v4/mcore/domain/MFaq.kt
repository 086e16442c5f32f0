/*
 * Holds one question and its answer under an id, defaulting to -1 and empty strings.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MFaq(
    val id: Long = -1,
    val question: String = "",
    val answer: String = ""
): Serializable
