/*
 * Material text input field that adds nothing to its supertype; @Keep stops code shrinking from
 * removing it.
 */
package com.renrotix.v4.mcore.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.textfield.TextInputEditText

@Keep
class MEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs)
