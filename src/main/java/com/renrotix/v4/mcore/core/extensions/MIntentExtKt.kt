/*
 * Builds an activity PendingIntent whose flags depend on the device's SDK level.
 */
package com.renrotix.v4.mcore.core.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep

/**
 * Get the activity [PendingIntent] depends on [Build.VERSION.SDK_INT].
 */
@Keep
fun mGetSupportActivity(context: Context, requestCode: Int, intent: Intent?, flags: Int): PendingIntent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From Android 12 on, FLAG_MUTABLE is always OR-ed into the caller's flags.
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_MUTABLE or flags)
    } else {
        // Older versions get the caller's flags unchanged.
        PendingIntent.getActivity(context, requestCode, intent, flags)
    }
}
