/*
 * Date helpers that format dates, build Spanish labels and set limits for the Material date
 * picker. mCalculateTimeAgo parses a date string, splits its distance from now with compareTime,
 * and diffToString turns the largest nonzero unit into a "Hace ..." phrase. mFormatToHeader writes
 * into the shared lazy calendar and maps its weekday and month through dayOfDate and monthOfDate,
 * so any other user of calendar sees the time it last set. mCalendarDateValidator wraps optional
 * lower and upper bounds into CalendarConstraints.
 */
package com.renrotix.v4.mcore.core.extensions

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A malformed nFormat makes the SimpleDateFormat constructor throw, which lands in the catch and
 * yields an empty string; failures inside mFormat instead return its own error text.
 */
@SuppressLint("SimpleDateFormat")
@Keep
fun Date.mFormat(nFormat: String) =
    try {
        SimpleDateFormat(nFormat).mFormat(this).toString()
    } catch (e: Exception) {
        ""
    }

/**
 *
 * Property calendar
 * Shared instance of type Calendar
 *
 * */


val calendar: Calendar by lazy { Calendar.getInstance() }

/**
 *
 * Extension
 * Split the difference between two times into days, hours, minutes and seconds,
 * rounding each unit up when the next smaller unit passes its half
 *
 * */

fun compareTime(startTime: Long, endTime: Long): Array<Long> {
    // Positive when startTime is the later time; passing the earlier time first makes every unit
    // negative, which diffToString then renders as empty.
    val diff = startTime - endTime

    // Each unit is the remainder within the next larger one. Example: 93,700,000 ms gives 40 s, 1
    // min, 2 h and 1 day.
    val seconds = (diff / 1000) % 60
    val minutes = (diff / (1000 * 60)) % 60
    val hours = (diff / (1000 * 60 * 60)) % 24
    val days = diff / (1000 * 60 * 60 * 24)

    // A unit is raised by one only when the next smaller unit is past half and the unit itself is
    // already at least 1, so 0 h 45 min stays 0 hours. The smaller unit is not reduced afterwards:
    // 1 h 31 min becomes [0, 2, 31, s].
    return arrayOf(
        days + ((if ((hours > 12 && days >= 1)) 1 else 0)),
        hours + ((if ((minutes > 30 && hours >= 1)) 1 else 0)),
        minutes + ((if ((seconds > 30 && minutes >= 1)) 1 else 0)),
        seconds
    )
}

/**
 *
 * Build the "Hace ..." text for the unit at index, in singular or plural
 *
 * */

fun diffToString(diffArr: Array<Long>, index: Int, single: String, plural: String) = when {
    // Zero or negative counts fall through to the empty string.
    diffArr[index].toInt() == 1 -> "Hace 1 $single"
    diffArr[index].toInt() > 1 -> "Hace ${diffArr[index].toInt()} $plural"
    else -> ""
}

@Keep
fun String.mCalculateTimeAgo(): String {
    try {
        if (this.isNotEmpty()) {
            val currentDate = Date()
            val serverDate = this.mToDate()

            // A date equal to or later than now reads as the present moment.
            if (serverDate?.after(currentDate) == true || serverDate?.compareTo(currentDate) == 0) return "En este momento"

            // Reached when serverDate is null, which also lets serverDate be used as non-null
            // below.
            if (serverDate?.before(currentDate) != true) return ""

            val diff = compareTime(currentDate.time, serverDate.time)

            // The first unit of at least 1, from days down, wins. Because of the rounding in
            // compareTime, 2 h 40 min ago yields "Hace 3 horas".
            return when {
                diff[0] >= 1 -> diffToString(diff, 0, "dia", "dias")
                diff[1] >= 1 -> diffToString(diff, 1, "hora", "horas")
                diff[2] >= 1 -> diffToString(diff, 2, "minuto", "minutos")
                else -> diffToString(diff, 3, "segundo", "segundos")
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    // Empty input, an unusable date or any caught exception ends here with an empty string.
    return ""
}

/**
 * Index 0 is Sunday; values outside 0..6 give an empty string.
 */
fun dayOfDate(day: Int): String {
    return when (day) {
        0 -> "Domingo"
        1 -> "Lunes"
        2 -> "Martes"
        3 -> "Miércoles"
        4 -> "Jueves"
        5 -> "Viernes"
        6 -> "Sábado"
        else -> ""
    }
}

/**
 * Zero-based like Calendar.MONTH, so 0 is January; other values give an empty string.
 */
fun monthOfDate(month: Int): String {
    return when (month) {
        0 -> "Enero"
        1 -> "Febrero"
        2 -> "Marzo"
        3 -> "Abril"
        4 -> "Mayo"
        5 -> "Junio"
        6 -> "Julio"
        7 -> "Agosto"
        8 -> "Septiembre"
        9 -> "Octubre"
        10 -> "Noviembre"
        11 -> "Diciembre"
        else -> ""
    }
}

@Keep
fun Date.mFormatToHeader(): String {
    // Overwrites the time the shared calendar held before.
    calendar.time = this
    // DAY_OF_WEEK starts at 1 (Sunday) while dayOfDate starts at 0
    return "${dayOfDate(calendar[Calendar.DAY_OF_WEEK] - 1)} ${calendar[Calendar.DAY_OF_MONTH]} ${monthOfDate(calendar[Calendar.MONTH])}"
}

/**
 * 24-hour hours and minutes in the default locale and time zone.
 */
@Keep
fun Date.mFormatToServerTimeDefaults(): String {
    return SimpleDateFormat(
        "HH:mm",
        Locale.getDefault()
    ).format(this)
}

/**
 * An unknown id makes TimeZone.getTimeZone fall back to GMT.
 */
@Keep
fun mCalendarTimeZoneUTC(id: String = "UTC"): Calendar = Calendar.getInstance(TimeZone.getTimeZone(id))


/**
 *
 * Extension
 * Create a calendar restriction, minTimeInMillis and maxTimeInMillis, return a CalendarConstraints
 *
 * */
@Keep
fun mCalendarDateValidator(
    minTimeInMillis: Long? = null,
    maxTimeInMillis: Long? = null
): CalendarConstraints {
    val mCalendarBuilder = CalendarConstraints.Builder()
    // Each bound is added only when given; with neither, the validator list is empty and allOf
    // accepts every date.
    val minDate = minTimeInMillis?.let { DateValidatorPointForward.from(it) }
    val maxDate = maxTimeInMillis?.let { DateValidatorPointBackward.before(it) }
    val listValidators: ArrayList<CalendarConstraints.DateValidator> = arrayListOf()
    minDate?.let { listValidators.add(it) }
    maxDate?.let { listValidators.add(it) }
    // allOf requires every listed validator to accept a date, so giving both bounds limits
    // selection to the range between them.
    val validators = CompositeDateValidator.allOf(listValidators)

    mCalendarBuilder.setValidator(validators)

    return mCalendarBuilder.build()
}
