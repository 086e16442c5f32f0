/*
 * Groups a list of schedules under one supplier's id and name, with serializable, empty defaults.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MDoctorSchedules(
    val idSupplier: Long = -1,
    val suppliers: String = "",
    val schedules: List<MSchedules> = listOf()
) : Serializable
