/*
 * Tints an ImageView by setting a color filter built from a color int and a blend mode through the
 * compat helper.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.widget.ImageView
import androidx.annotation.Keep
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

@Keep
fun ImageView.mColorFilter(color: Int, blendModeCompat: BlendModeCompat) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat)
}
