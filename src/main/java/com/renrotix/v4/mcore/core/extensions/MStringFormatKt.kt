package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep
import java.util.Locale

/**
 * Lowercases the string and joins the parts split by [limiter] with single spaces.
 * @param limiter -- String that is used to split the string into parts.
 */
@Keep
fun String.mCapitalize(limiter: String = " "): String {
    // Every part is joined with a space, so "JUAN  PEREZ" becomes "juan  perez" because the empty
    // part between the two spaces is kept. Only the outer space is trimmed.
    return this
        .lowercase()
        .split(limiter)
        .toMutableList()
        .let {
            var result = ""
            it.forEach { value ->
                result += "${value.lowercase()} "
            }
            result
        }
        .trim()
}

/**
 * Title-cases only the first character and leaves the rest as is. An empty string is returned
 * unchanged.
 */
@Keep
fun String.mCapitalizeLocale(locale: Locale = Locale.getDefault()): String {
    var result = this
    try {
        if (this.isNotEmpty()) {
            var capitalized = ""
            // get first letter
            val firstLetter = this[0]
            if (Character.isLowerCase(firstLetter)) {
                // capitalize if lowercased
                capitalized += firstLetter.titlecase(locale)
            } else {
                capitalized += firstLetter.toString()
            }

            // get the rest
            capitalized += this.substring(1)
            result = capitalized
        }
    } catch (ex: Exception) {
        // On any failure the original string is returned.
        ex.printStackTrace()
    }

    return result
}
