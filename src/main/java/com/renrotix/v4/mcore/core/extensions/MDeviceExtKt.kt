/*
 * Collects device and app details into an MDeviceInfo: build constants, the network country from
 * TelephonyManager, the display name of the first default locale and the app's package name.
 */
package com.renrotix.v4.mcore.core.extensions

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager

import androidx.annotation.Keep
import androidx.core.os.LocaleListCompat

import com.renrotix.v4.mcore.core.model.MDeviceInfo

/**
 * Read once when the file's static state initializes, so later locale changes are not reflected.
 */
@Keep
private val locale = LocaleListCompat.wrap(LocaleList.getDefault())[0].displayName

/**
 *
 * Extension
 * Get the current country of user
 *
 * */

private fun getCountry(context: Context): String {
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager).also {
        // Empty when there is no telephony service; the return leaves getCountry from inside also.
        return it?.networkCountryIso ?: ""
    }
}

/**
 *
 * Extension
 * Get the base device and app info, return Device model
 *
 * */

@Keep
fun Context.mDeviceInfo(): MDeviceInfo {
    val deviceSDK = Build.DEVICE
    val modelSDK = Build.MODEL
    val brandSDK = Build.BRAND
    val countrySDK = getCountry(this)
    val localeSDK = locale
    val packageSDK = packageName
    return MDeviceInfo(
        deviceSDK,
        modelSDK,
        brandSDK,
        countrySDK,
        localeSDK,
        packageSDK
    )
}
