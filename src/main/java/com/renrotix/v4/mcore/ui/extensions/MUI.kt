package com.renrotix.v4.mcore.ui.extensions

import android.content.res.Resources
import androidx.annotation.Keep
import kotlin.math.roundToInt

val Int.mDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.mPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

@Keep
fun String.mCurrencySymbol(): String {
    return when (this) {
        "0" -> "S/"
        "1" -> "$"
        "2" -> "€"
        else -> ""
    }
}

@Keep
fun Int.mFormatNumber(): String = if (this in 0..9) "0$this" else "$this"

@Keep
fun Int.mSingularOrPlural(singularWord: String, termination: String = "s"): String = if (this > 1) {
    singularWord + termination
} else singularWord

@Keep
fun Int.mSingularOrPluralFormat(singularWord: String, termination: String = "s"): String = when {
    // Zero is not padded. Zero and one end with a trailing space.
    this == 0 -> "0 $singularWord "
    this > 1 -> "${mFormatNumber()} $singularWord$termination"
    else -> "${mFormatNumber()} $singularWord "
}

@Keep
fun String.mToDouble(): Double = toIntOrNull()?.toDouble() ?: toDoubleOrNull() ?: 0.0

@Keep
fun String.mToInt(): Int = toIntOrNull() ?: toDoubleOrNull()?.roundToInt() ?: 0

@JvmName("mPxOf")
fun Int.getMPx(): Int = mPx

/** [dp] in pixels, as the views call it. */
@JvmName("mPxOfDp")
fun getMPx(dp: Int): Int = dp.mPx
