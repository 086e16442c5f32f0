package com.renrotix.v4.mcore.ui.components.calendar

import com.renrotix.v4.mcore.ui.components.calendar.model.Day

/**
 * Told by CalendarLayout when the user picks a day or moves to another month.
 */
interface MCalendarViewListener {
    fun selectedDay(day: Day)
    fun changeMonth(month: Int)
}
