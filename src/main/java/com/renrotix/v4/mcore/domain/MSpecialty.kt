/*
 * Serializable data holder for a specialty entry, with ids defaulting to -1, text to empty and
 * docs to zero.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MSpecialty(
    val specialtyId: Long = -1L,
    val providerId: Long = -1L,
    val specialty: String = "",
    val docs: Int = 0
) : Serializable
