/*
 * WebView subclass whose four constructors all pass the context through getFixedContext before
 * reaching WebView, so any change made there applies to every creation path.
 */
package com.renrotix.v4.mcore.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.Keep

@Keep
class MWebView : WebView
{
    companion object {
        /**
         * The path through createConfigurationContext is switched off,
         * so the given context is passed on unchanged.
         */
        private fun getFixedContext(context: Context): Context
        {
            return if (false) context.createConfigurationContext(Configuration())
            else context
        }
    }

    constructor(context: Context)
            : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet?)
            : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(getFixedContext(context), attrs, defStyleAttr)

    // The four-argument View constructor exists only from API 21, so this overload is meant for
    // Lollipop and later.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes)
}
