package com.renrotix.v4.mcore.ui.extensions

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.Keep

@Keep
fun TextView.mApplyStyle(styleId: Int, refreshUI: Boolean = true) {
    setTextAppearance(styleId)
    if (refreshUI) {
        invalidate()/* Tell the root view that a change has occurred and a redraw is required. */
        requestLayout()/* Use if only changing the layout size or position. */
    }
}

@Keep
fun TextView.mAutoLink(scheme: String = "tel:") {
    Linkify.addLinks(this, Linkify.ALL)
    // This second pass links phone numbers with the given scheme, keeping only digits and '+' in
    // the link.
    Linkify.addLinks(
        this,
        Patterns.PHONE,
        scheme,
        Linkify.sPhoneNumberMatchFilter,
        Linkify.sPhoneNumberTransformFilter
    )
    // Without LinkMovementMethod the links show, but taps on them do nothing.
    movementMethod = LinkMovementMethod.getInstance()
}
