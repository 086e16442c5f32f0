/*
 * Context helpers that open external apps (dialer, email, web page, a fixed messaging package),
 * resolve color and drawable resources, and write bytes into the cache directory. The app
 * launchers report failure with a short Toast that shows the given fallback message. The call
 * launcher takes its intent from buildCallIntent, and the messaging launcher takes its intent from
 * buildWhatsAppIntent. No state is kept between calls.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
fun Context.mColor(colorResource: Int = 0): Int = ContextCompat.getColor(this, colorResource)

/**
 * The same as [Context.mColor], for callers that pass the context as an argument.
 */
@Keep
@JvmName("mColorOf")
fun mColor(context: Context, colorResource: Int): Int = context.mColor(colorResource)

/**
 * ContextCompat.getDrawable can return null, so the result stays nullable.
 */
@Keep
fun Context.mVectorDrawable(drawableResource: Int = 0): Drawable? =
  ContextCompat.getDrawable(this, drawableResource)

private fun buildWhatsAppIntent(formattedNumber: String): Intent = Intent(Intent.ACTION_MAIN).apply {
  val componentMAP = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
  component = componentMAP
  // Setting action here replaces the ACTION_MAIN passed to the constructor, so the intent goes out
  // as ACTION_SEND to the explicit component.
  action = Intent.ACTION_SEND
  type = "text/plain"
  putExtra(Intent.EXTRA_TEXT, "")
  // The number goes into the "jid" extra with a fixed user-domain suffix, and the empty EXTRA_TEXT
  // leaves no message prefilled.
  putExtra("jid", "$formattedNumber@s.whatsapp.net")
  setPackage("com.whatsapp")
}

@Keep
fun Context?.mOpenCall(number: String, errorMessage: String = "Próximamente") {
  // A null receiver returns silently, because the Toast fallback needs a context.
  if (this == null) return
  if (number.isNotEmpty()) {
    try {
      startActivity({ buildCallIntent(number) }())
      // Returning here means the Toast below shows only for an empty number or a launch that
      // threw.
      return
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
}

@SuppressLint("QueryPermissionsNeeded")
@Keep
fun Context.mOpenEmail(addresses: Array<String>, subject: String, errorMessage: String = "Próximamente") {
  try {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:") // only email apps should handle this
      putExtra(Intent.EXTRA_EMAIL, addresses)
      putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    // With no mailto handler, nothing opens and no Toast shows; the Toast runs only when an
    // exception is thrown.
    if (intent.resolveActivity(packageManager) != null) {
      startActivity(intent)
    }
  } catch (e: Exception) {
    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    e.printStackTrace()
  }
}

@Keep
fun Context?.mOpenWebPage(url: String?, message: String = "Próximamente") {
  try {
    val intent = Intent().apply {
      action = Intent.ACTION_VIEW
      // A null url makes Uri.parse throw, and the catch then shows the message.
      data = Uri.parse(url)
    }
    this?.startActivity(intent)
  } catch (e: Exception) {
    if (this != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }
}

@Keep
fun Context?.mOpenWhatsApp(phone: String, code: String = "51", errorMessage: String = "Próximamente") {
  this?.run {
    try {
      // The prefix is joined to the phone unchanged: code "51" and phone "987654321" give
      // "51987654321".
      val formattedNumber = "$code$phone"
      startActivity({ buildWhatsAppIntent(formattedNumber) }())
    } catch (e: Exception) {
      Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
      e.printStackTrace()
    }
  }
}

@Keep
fun Context.saveFileInCache(fileName: String, fileExtension: String, byteArray: ByteArray): String? = try {
  // Locale.US keeps the timestamp in ASCII digits, and its 19 characters always satisfy
  // createTempFile's three-character prefix minimum, even with an empty fileName.
  val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
  val prefix = "$fileName${dateFormat.format(Date())}"
  val storage = this.cacheDir
  // createTempFile puts generated digits between prefix and suffix, so fileExtension needs its own
  // leading dot.
  val file = File.createTempFile(prefix, fileExtension, storage)
  FileOutputStream(file).use { fos ->
    fos.write(byteArray)
    fos.flush()
  }
  // Only the bare name is returned, and callers resolve it against cacheDir; any failure yields
  // null.
  file.name
} catch (e: Exception) {
  e.printStackTrace()
  null
}
