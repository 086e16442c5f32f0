/*
 * Helpers that read day, month, year and weekday fields from a Date or a date string through
 * Calendar, and map month and weekday numbers to Spanish labels. String variants parse with
 * SimpleDateFormat patterns from MDate and throw ParseException on text that does not match. Month
 * numbering differs by function: Date.mGetMonth adds one, while String.mGetMonth and MDateInfo
 * keep Calendar's zero-based month.
 */
package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Keep
fun Date.mGetDay(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c.get(Calendar.DATE)
}

@Keep
fun Date.mGetDay(date: Date): Int {
    val c = Calendar.getInstance()
    c.time = date
    return c.get(Calendar.DATE)
}

@Keep
@Throws(ParseException::class)
fun String.mGetDay(): Int? {
    // If parse gives null, the calendar keeps the current time, so today's day is returned.
    val date: Date? = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val c = Calendar.getInstance()
    date?.let { c.time = date }
    return c.get(Calendar.DATE)
}

@Keep
fun mMonthOfDate(month: Int): String {
    return when (month) {
        0 -> ("Enero")
        1 -> ("Febrero")
        2 -> ("Marzo")
        3 -> ("Abril")
        4 -> ("Mayo")
        5 -> ("Junio")
        6 -> ("Julio")
        7 -> ("Agosto")
        8 -> ("Septiembre")
        9 -> ("Octubre")
        10 -> ("Noviembre")
        11 -> ("Diciembre")
        else -> ("")
    }
}

/** The same name for a zero-based month, called on the month: 2.mMonthOfDate() is "Marzo". */
@JvmName("mMonthOfDateOf")
fun Int.mMonthOfDate(): String = mMonthOfDate(this)

// Expects Calendar.DAY_OF_WEEK values, where 1 is Sunday.
@Keep
fun mDayOfDate(day: Int): String {
    return when (day) {
        1 -> ("Dom")
        2 -> ("Lun")
        3 -> ("Mar")
        4 -> ("Mie")
        5 -> ("Jue")
        6 -> ("Vie")
        7 -> ("Sab")
        else -> ("")
    }
}

// Expects a zero-based index where 0 is Monday.
@Keep
fun mDayOfDateMondayToSunday(day: Int): String {
    // Numbering differs from mDayOfDate, where Monday is 2; values outside 0..6 give an empty
    // string.
    return when (day) {
        0 -> ("Lunes")
        1 -> ("Martes")
        2 -> ("Miercoles")
        3 -> ("Jueves")
        4 -> ("Viernes")
        5 -> ("Sabado")
        6 -> ("Domingo")

        else -> ("")
    }
}

@Keep
@Throws(ParseException::class)
fun String.mGetDayInfo(): MDateInfo {
    // Needs full date-and-time text; for text in March at 14:30, month is 2, monthLabel is Marzo,
    // hour is 14 and minute is 30.0.
    val date = SimpleDateFormat(MDate.yyyyMMddHHmmss.value).parse(this)
    val c = Calendar.getInstance()
    date?.let { c.time = it }

    val result = MDateInfo(
        day = c.get(Calendar.DATE),
        month = c.get(Calendar.MONTH),
        year = c.get(Calendar.YEAR),
        hour = c[Calendar.HOUR_OF_DAY]
    )
    // dayOfWeek is set before dayLabel because the label is derived from it.
    result.apply {
        result.dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        result.dayLabel = mDayOfDate(result.dayOfWeek)
        result.monthLabel = mMonthOfDate(c[Calendar.MONTH])
        result.minute = c[Calendar.MINUTE].toDouble()
        result.second = c[Calendar.SECOND].toDouble()
    }
    return result
}

@Keep
fun Date.mGetDayInfo(): MDateInfo {
    val c = Calendar.getInstance()
    c.time = this

    val result = MDateInfo(
        day = c.get(Calendar.DATE),
        month = c.get(Calendar.MONTH),
        year = c.get(Calendar.YEAR),
        hour = c[Calendar.HOUR_OF_DAY]
    )
    result.apply {
        result.dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        result.dayLabel = mDayOfDate(result.dayOfWeek)
        result.monthLabel = mMonthOfDate(c[Calendar.MONTH])
        result.minute = c[Calendar.MINUTE].toDouble()
        result.second = c[Calendar.SECOND].toDouble()
    }
    return result
}

@Keep
@Throws(ParseException::class)
fun String.mGetDayOfWeek(): Int {
    // Returns Calendar.DAY_OF_WEEK, where 1 is Sunday, which matches the input of mDayOfDate.
    val date = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val c = Calendar.getInstance()
    date?.let { c.time = date }
    return c.get(Calendar.DAY_OF_WEEK)

}

@Keep
fun Date.mGetDayOfWeek(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c.get(Calendar.DAY_OF_WEEK)

}

@Keep
fun Date.mGetMonth(): Int {
    val c = Calendar.getInstance()
    c.time = this
    // One-based: a March date gives 3, while String.mGetMonth gives 2 for the same day.
    return c.get(Calendar.MONTH) + 1
}

@Keep
fun Date.mGetMonth(date: Date): Int {
    val c = Calendar.getInstance()
    c.time = date
    return c.get(Calendar.MONTH) + 1
}

@Keep
@Throws(ParseException::class)
fun String.mGetMonth(): Int? {
    // Zero-based, unlike the Date variants.
    val date = SimpleDateFormat(MDate.yyyyMMDD.value).parse(this)
    val c = Calendar.getInstance()
    date?.let { c.time = date }
    return c.get(Calendar.MONTH)
}

@Keep
fun Date.mGetYear(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c.get(Calendar.YEAR)
}

@Keep
fun Date.mGetYear(date: Date): Int {
    val c = Calendar.getInstance()
    c.time = date
    return c.get(Calendar.YEAR)
}

@Keep
@Throws(ParseException::class)
fun String.mToDate(format: String = MDate.yyyyMMddHHmmss.value): Date? {
    // With the default date-and-time pattern, a date-only string throws ParseException unless a
    // matching format is passed.
    return SimpleDateFormat(format).parse(this)
}

/**
 * The same as [mDayOfDateMondayToSunday], called on the day.
 */
@Keep
@JvmName("mDayOfDateMondayToSundayOf")
fun Int.mDayOfDateMondayToSunday(): String = mDayOfDateMondayToSunday(this)
