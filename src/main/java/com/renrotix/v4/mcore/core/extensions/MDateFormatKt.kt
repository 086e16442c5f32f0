/*
 * Formatting and parsing helpers built on SimpleDateFormat, each creating a new formatter per
 * call. Most of them catch failures and return an empty string or null instead of throwing,
 * printing the stack trace where they do so. The two String.mFormatDate overloads share their
 * first two parameters. A call with only two arguments picks the one without the locale default,
 * and so does the top-level mFormatDate wrapper.
 */
package com.renrotix.v4.mcore.core.extensions

import android.annotation.SuppressLint

import androidx.annotation.Keep

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A null source gives null; a formatting exception gives a fixed Spanish error text instead of
 * throwing.
 */
@Keep
fun SimpleDateFormat.mFormat(source: Date?): String? =
    source?.let {
        try {
            this.format(it)
        } catch (e: Exception) {
            "Fecha formato inválido"
        }
    }

/**
 * Only ParseException is caught; other exceptions from parse still reach the caller.
 */
@Keep
fun SimpleDateFormat.mParse(source: String?): Date? =
    source?.let {
        try {
            this.parse(it)
        } catch (e: ParseException) {
            null
        }
    }

/**
 *
 * Extension
 * Get formatted product today date
 *
 * */
@SuppressLint("SimpleDateFormat")
@Keep
fun getDateTodayFormat(format: String = MDate.yyyyMMDD.value): String {
    // Stays empty if the pattern is rejected, since the exception is caught below.
    var dateTodayFormat = ""
    try {
        val calendar: Calendar = Calendar.getInstance()
        val formatDate = SimpleDateFormat(format)
        dateTodayFormat = formatDate.format(calendar.time)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return dateTodayFormat
}

@Keep
fun String.mFormatDate(format: String, nFormat: String): String {
    return try {
        // A null parse result formats the current date instead.
        SimpleDateFormat(nFormat).format(SimpleDateFormat(format).parse(this) ?: Date())
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }
}

@Keep
fun String.mFormatDate(format: String, nFormat: String, locale: Locale = Locale.getDefault()): String {
    var date = ""
    try {
        val oldFormat = SimpleDateFormat(format, locale)
        val serverDate = oldFormat.parse(this)
        date = SimpleDateFormat(nFormat, locale).format(serverDate ?: Date())
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return date
}

/**
 *
 * Extension
 * Convert GMT to specific format date
 *
 * */

@Keep
fun Long.mFormatDateTimeZoneUTC(format: String): String {
    val formatDate = SimpleDateFormat(format, Locale.getDefault())
    // The receiver is treated as epoch milliseconds and rendered in UTC, whatever the device zone
    // is.
    formatDate.timeZone = TimeZone.getTimeZone("UTC")
    return formatDate.format(this)
}

/**
 *
 * Extension function
 * From a String date get the full years elapsed until today.
 *
 * @return the years, with a leading zero when they are between 0 and 9,
 * or an empty String when the date can't be parsed.
 *
 * */

@SuppressLint("SimpleDateFormat")
@Keep
fun String.mDateYear(format: String = MDate.yyyyMMDD.value): String {
    var dateYear = ""
    return try {
        SimpleDateFormat(format).parse(this)?.let {

            val dateOfBirth: Calendar = Calendar.getInstance()
            dateOfBirth.time = (it)
            val today: Calendar = Calendar.getInstance()
            // The raw year difference is one too many while this year's month and day have not yet
            // reached those of the parsed date.
            var years = today[Calendar.YEAR] - dateOfBirth[Calendar.YEAR]
            val month = today[Calendar.MONTH] - dateOfBirth[Calendar.MONTH]
            val day = today[Calendar.DAY_OF_MONTH] - dateOfBirth[Calendar.DAY_OF_MONTH]

            // Example: a parsed day of 20 in the current month, with today on day 10, gives month
            // 0 and day -10, so one year is taken off.
            if (month < 0 || month == 0 && day < 0) {
                --years
            }
            // Single digits get a leading zero, so 7 becomes "07"; negative results from future
            // dates are left unpadded.
            dateYear = if (years in 0..9) "0$years" else "$years"
        }
        // Stays empty if parse returned null.
        dateYear
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }
}

/**
 * The same as [String.mFormatDate], for callers that pass the date as an argument.
 */
@Keep
@JvmName("mFormatDateOf")
fun mFormatDate(date: String, format: String, nFormat: String): String = date.mFormatDate(format, nFormat)
