/*
 * One supplier schedule entry, where ids and day default to -1 and hours to empty strings.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MSchedules(
    val idSchedule: Long = -1,
    val cmp: String = "",
    val idSupplier: Long = -1,
    val startHour: String = "",
    val endHour: String = "",
    val day: Int = -1,
): Serializable
