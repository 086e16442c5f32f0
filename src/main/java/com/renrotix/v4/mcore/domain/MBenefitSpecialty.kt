/*
 * Serializable value holding a subtitle, description, coverage rows and their header, all
 * defaulting to empty.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MBenefitSpecialty(
    val subTitle: String = "",
    val description: String = "",
    val data: List<MBenefitCoverage> = listOf(),
    val headers: MBenefitCoverageHeader = MBenefitCoverageHeader()
) : Serializable
