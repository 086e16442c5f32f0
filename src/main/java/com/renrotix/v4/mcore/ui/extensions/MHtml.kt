/*
 * Parses an HTML string into a styled Spanned using legacy mode.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep

@Keep
fun String.mToHtmlSupport(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
