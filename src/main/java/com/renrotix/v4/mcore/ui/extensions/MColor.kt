package com.renrotix.v4.mcore.ui.extensions

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.renrotix.v4.mcore.ui.R

@Keep
fun String.mValidColor(context: Context): Int = try {

  Color.parseColor(this)
} catch (e: Exception) {
  val colorPrimary = R.color.colorPrimary
  ContextCompat.getColor(context, colorPrimary)
}

/**
 * The same as [String.mValidColor], for callers that pass the color as an argument.
 */
@Keep
@JvmName("mValidColorOf")
fun mValidColor(color: String, context: Context): Int = color.mValidColor(context)

private fun String?.colorWithTransparency(opacity: String = "FF") = when {
  // Swaps every '#' for the alpha digits, so "#1A2B3C" with "CC" becomes "CC1A2B3C", which is read
  // as ARGB once '#' is put back.
  this != null && contains("#") -> this.replace("#", opacity)
  else -> this
}

/**
 * For example, 60%  in hexadecimal is 99
 * 70% is B3
 * 80% is CC
 * 90% is E6
 * 100% is FF
 */
@Keep
fun String?.mValidPairColor(defaultColor: String, opacity: String = "CC"): Pair<Int, Int> = try {
  Pair(Color.parseColor(this), Color.parseColor("#${this.colorWithTransparency(opacity)}"))
} catch (e: Exception) {
  // The second value is -1 here, which as an ARGB int is opaque white.
  Pair(Color.parseColor(defaultColor), -1)
}
