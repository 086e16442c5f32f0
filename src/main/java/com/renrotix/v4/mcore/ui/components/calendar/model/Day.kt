/*
 * Holds one calendar day's number, enabled and selected flags, date and event marker as a
 * serializable value.
 */
package com.renrotix.v4.mcore.ui.components.calendar.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Calendar

/**
 * Only dia and enable are fixed at construction; selection, date and event fields can change in
 * place.
 */
@Keep
data class Day (val dia: Int = -1, val enable: Boolean = false, var selected: Boolean = false, var calendar: Calendar? = null, var hasEvent: Boolean = false, var eventColor: String = "") : Serializable
