/*
 * Routes the extras bundle of a notification to a screen. It reads the action, ids and URL as
 * strings and matches the action against MNotificationEnum values. Feature and news actions
 * navigate through MAppNavigationEngine, and a link action opens its URL with an ACTION_VIEW
 * intent.
 */
package com.renrotix.v4.mcore.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.annotation.Keep
import androidx.core.os.bundleOf

import com.renrotix.v4.mcore.core.enums.MNotificationEnum
import com.renrotix.v4.mcore.core.enums.MNotificationKeyExtrasEnum
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine

@Keep
fun Bundle.mExtrasNotification(
    navigation: MAppNavigationEngine,
    context: Context
) {
    try {
        // Extras arrive as strings, and a non-numeric value throws NumberFormatException, caught
        // below, so nothing opens. A missing action becomes 0 and missing ids become -1.
        val action = this.getString(MNotificationKeyExtrasEnum.ARG_ACTION.key)?.toInt() ?: 0
        val functionalityId = this.getString(MNotificationKeyExtrasEnum.ARG_FUNCTIONALITY_ID.key)?.toInt() ?: -1
        val newId = this.getString(MNotificationKeyExtrasEnum.ARG_NEW_ID.key)?.toInt() ?: -1
        val link = this.getString(MNotificationKeyExtrasEnum.ARG_URL.key) ?: ""
        // An action that matches no branch does nothing.
        when {
            action == MNotificationEnum.FUNCTIONALITY.action -> {
                // The id goes into the bundle as a Long and is also passed as the destination
                // argument.
                navigation.goToActivity(
                    context,
                    bundleOf(
                        "functionality_id_arg" to functionalityId.toLong(),
                        "functionality_name_arg" to ""
                    ),
                    functionalityId,
                    false
                )
            }
            action == MNotificationEnum.NEW.action -> {
                navigation.goToActivity(context, bundleOf("new_id_arg" to newId), "renrotix.news.detail", false)
            }
            // A LINK action with an empty URL is ignored.
            action == MNotificationEnum.LINK.action && link.isNotEmpty() -> {
                val newRoute = Intent()
                newRoute.action = Intent.ACTION_VIEW
                newRoute.data = Uri.parse(link)
                // A failure to start, such as no app handling the URI, is caught below and only
                // printed.
                context.startActivity(newRoute)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
