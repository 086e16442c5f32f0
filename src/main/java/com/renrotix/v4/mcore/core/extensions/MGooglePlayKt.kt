/*
 * Opens a Play Store listing, trying the store app's URI first and falling back to the web page.
 */
package com.renrotix.v4.mcore.core.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
fun AppCompatActivity.mGotoAppOrGooglePlay(packageId: String) {
    val i = Intent(Intent.ACTION_VIEW)
    try {
        i.data = Uri.parse("market://details?id=${packageId}")
        startActivity(i)
    } catch (e: ActivityNotFoundException) {
        i.data = Uri.parse("http://play.google.com/store/apps/details?id=${packageId}")
        startActivity(i)
    }
}
