/*
 * Handles incoming push messages. Keys in a message's data payload set the action, functionality
 * id, new id and url fields, and one background work request is enqueued. A notification payload's
 * body is then shown as a system notification. The action fields decide whether tapping it opens
 * the url in a viewer or opens the app's launcher with those fields as extras. The fields live on
 * the service instance, so a key missing from a message keeps whatever an earlier message on the
 * same instance set. Token refreshes are only logged.
 */
package com.renrotix.v4.mcore.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renrotix.v4.mcore.core.enums.MNotificationEnum
import com.renrotix.v4.mcore.core.enums.MNotificationKeyExtrasEnum
import com.renrotix.v4.mcore.core.extensions.mGetSupportActivity

class MFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MFirebaseMsgService"
    }

    // Action notification...
    private var mAction: Int = MNotificationEnum.DEFAULT.action

    // Functionality ID...
    private var mFunctionality: Int = -1

    // New ID...
    private var mNew: Int = -1

    // Url notification...
    private var mUrl: String = ""

    /**
     * Builds the notification on the default channel id with the app name as title and the default
     * notification sound. The notification closes itself when tapped and fires pendingIntent, and
     * finish posts it.
     */
    private fun notificationP(messageBody: String, pendingIntent: PendingIntent) {
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_m_fcm_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        finish(notificationBuilder, messageBody, channelId)
    }

    private fun scheduleJob() {
        val work: OneTimeWorkRequest = OneTimeWorkRequest.Builder(MWorker::class.java).build()
        WorkManager.getInstance(this).beginWith(work)
            .enqueue()
    }

    /**
     * Cancels every notification this app already shows before posting, so at most one from this
     * service stays visible.
     */
    private fun finish(notificationBuilder: NotificationCompat.Builder, messageBody: String, channelId: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // Channels exist only on Android O and later, where a notification needs one. The
        // channel's description is set to the current message body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = messageBody
                enableLights(true)
            }
            // Configure the notification channel.
            notificationManager.createNotificationChannel(channel)
        }
        startForeground(0, notificationBuilder.build())
        // The fixed id 0 means each new message replaces the previous notification rather than
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Values are passed as strings. A field that no message has set goes out as its default, for
     * example the functionality id as "-1" and the url as empty. The intent is null when the
     * package has no launch intent.
     */
    private fun goToActivityDefault(): PendingIntent {
        // The app's launcher, with the message's data as the extras the dashboard routes by.
        var intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(MNotificationKeyExtrasEnum.ARG_ACTION.key, mAction.toString())
            putExtra(MNotificationKeyExtrasEnum.ARG_FUNCTIONALITY_ID.key, mFunctionality.toString())
            putExtra(MNotificationKeyExtrasEnum.ARG_NEW_ID.key, mNew.toString())
            putExtra(MNotificationKeyExtrasEnum.ARG_URL.key, mUrl)
        }
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can fire only once.
        return mGetSupportActivity(
            this, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * Opens url with whatever app handles ACTION_VIEW for the parsed Uri.
     */
    private fun goToLink(url: String): PendingIntent {
        var intent: Intent? = null
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mGetSupportActivity(
            this, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )
    }

    private fun handleNow() {
        Log.d(Companion.TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {
        // Add custom implementation, as needed.
        Log.d(Companion.TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * Shows the notification with [messageBody], opening [MFirebaseMessagingService.mUrl]
     * when the action is a link with a non-empty url, or the launcher otherwise.
     */
    private fun setTypeNotification(messageBody: String) {
        // Action...
        val pendingIntent = when {
            // The functionality and new actions build the same launcher intent as the else branch.
            // Only a link action with a non-empty url changes the target. For example, a link
            // action with an empty url still opens the launcher.
            mAction == MNotificationEnum.FUNCTIONALITY.action -> {
                goToActivityDefault()
            }

            mAction == MNotificationEnum.NEW.action -> {
                goToActivityDefault()
            }

            mAction == MNotificationEnum.LINK.action && mUrl.isNotEmpty() -> {
                goToLink(mUrl)
            }

            else -> goToActivityDefault()
        }
        notificationP(messageBody, pendingIntent)
    }

    /**
     * Data is read before the notification, so the fields used to pick the tap target already
     * reflect this message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(Companion.TAG, "From: ${remoteMessage.from}")
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // A value that is not an integer throws NumberFormatException and ends the loop.
            // Entries read before it keep their new values, and entries after it are skipped.
            try {
                for (data in remoteMessage.data) {
                    when {
                        data.key == MNotificationKeyExtrasEnum.ARG_ACTION.key ->
                            mAction = data.value.toInt()
                        data.key == MNotificationKeyExtrasEnum.ARG_FUNCTIONALITY_ID.key ->
                            mFunctionality = data.value.toInt()
                        data.key == MNotificationKeyExtrasEnum.ARG_NEW_ID.key -> mNew = data.value.toInt()
                        data.key == MNotificationKeyExtrasEnum.ARG_URL.key -> mUrl = data.value
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e(Companion.TAG, "Message data payload: " + remoteMessage.data)
            // The work is enqueued for any non-empty data payload, even when reading it failed.
            scheduleJob()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification ->
            Log.e(Companion.TAG, "Message Notification Body: " + notification.body)
            // Only a notification payload with a body produces a visible notification. Data-only
            // messages show nothing here.
            notification.body?.let { setTypeNotification(it) } // Indicar la url por medio del action para notificaciones local y link.
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        sendRegistrationToServer(token)
    }
}
