/*
 * Sets up WebViews: loading an HTML string, applying default settings with zoom and JavaScript,
 * toggling a loading view from page progress, and sending link clicks out through a helper.
 * mSettingsDefault and mWebViewClient both replace webViewClient, so whichever runs last decides
 * how navigation is handled.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.Keep
import androidx.annotation.RequiresApi

/**
 * Always returns true, which tells the WebView not to load the link itself. If opening the link
 * elsewhere throws, the error is printed and a short toast is shown instead.
 */
private fun handleUri(uri: String,context: Context): Boolean {
    try {
        Intent().mOpenWebPage(uri,context)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, "Próximamente", Toast.LENGTH_SHORT).show()
    }
    return true
}

@Keep
@SuppressLint("MissingSuperCall")
fun WebView.mLoadData(data : String){
    // From API 26, loadDataWithBaseURL takes the HTML as it is. The older path passes the charset
    // inside the MIME type for loadData.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        loadDataWithBaseURL(null, data,"text/html", "utf-8", null)
    }else{
        loadData(data,"text/html; charset=utf-8","utf-8")
    }
}

@Keep
fun WebView.mSettingsDefault() {
    this.settings.loadWithOverviewMode = true //ends zoom out
    this.settings.useWideViewPort = true //ends zoom out
    this.settings.javaScriptEnabled = true
    this.settings.defaultTextEncodingName = "utf-8"
    this.settings.setSupportZoom(true)
    this.settings.builtInZoomControls = true
    this.settings.displayZoomControls = true
    // Returning true from both overloads stops the WebView from navigating to any link the page
    // tries to open.
    this.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return true
        }
    }
}

@Keep
fun WebView.mWebChromeClient(viewLoad : View?){
    this.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // For example, progress 30 makes a gone loader visible, 100 hides it, and the next
            // page's first progress report shows it again. A loader set to INVISIBLE is never
            // shown.
            if (viewLoad?.visibility == View.GONE) {
                viewLoad.visibility = View.VISIBLE
            }
            if (newProgress == 100) {
                viewLoad?.visibility = View.GONE
            }
        }
    }
}

@Keep
fun WebView.mWebViewClient(context: Context){
    this.webViewClient = object : WebViewClient() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
             return handleUri(request.url.toString(), context)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(url,  context)
        }
    }
}
