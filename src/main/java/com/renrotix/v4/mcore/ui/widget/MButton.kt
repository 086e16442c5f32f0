/*
 * Material button that turns off automatic upper-casing at construction, so its label shows as
 * written; @Keep stops code shrinking from removing it.
 */
package com.renrotix.v4.mcore.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.button.MaterialButton

@Keep
class MButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)
{
    init
    {
        setSupportAllCaps(false)
    }
}
