/*
 * Builds dial intents and offers Intent-receiver versions of the call and web launchers. A failed
 * or impossible launch shows a short Toast with the fallback message.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.Keep

@Keep
fun buildCallIntent(number: String): Intent = Intent(Intent.ACTION_DIAL).apply {
  // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed.
  data = Uri.parse("tel:$number")
}

@Keep
fun Intent.mOpenCall(number: String, context: Context?, errorMessage: String = "Próximamente") {
  if (context == null) return
  if (number.isNotEmpty()) {
    try {
      context.startActivity(buildCallIntent(number))
      return
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  // Reached for an empty number or when startActivity threw, for example when no dialer is
  // installed.
  Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
}

@Keep
fun Intent.mOpenWebPage(url: String?, context: Context?, message: String = "Próximamente") {
  try {
    // The receiver itself is changed to ACTION_VIEW with the url as data, so it keeps these values
    // after the call.
    action = Intent.ACTION_VIEW
    data = Uri.parse(url)
    context?.run { startActivity(this@mOpenWebPage) }
  } catch (e: Exception) {
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }
}
