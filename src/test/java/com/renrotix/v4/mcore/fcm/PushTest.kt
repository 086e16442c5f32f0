/*
 * Tests push notifications on top of AppTest's helpers. openFromLauncher follows a launcher intent
 * through splash, main and dashboard, checking each screen's class. The tests then read the
 * dashboard's next started activity to see what the data asked for: action 1 with idfunctionality,
 * action 2 with idnews, action 3 with url. receive hands a bundle to MFirebaseMessagingService the
 * way the push service would, and returns the one notification shown. Its content intent is then
 * opened the same way. Each test signs a member in first.
 */
package com.renrotix.v4.mcore.fcm

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingActivity
import com.renrotix.testing.AppTest
import com.renrotix.wlapp.CCSplashScreenActivity
import com.renrotix.wlapp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications: a tapped one opens the app, whose dashboard opens what the notification names. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /** The launcher opened by a tapped notification, with its data as extras, through to the dashboard. */
    private fun openFromLauncher(launcher: Intent): Activity {
        val splash = launch(launcher)
        awaitConfig()
        // The splash starts nothing until its update check ends, so the next started activity is
        // polled rather than read at once.
        waitUntil("the update check") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = follow(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        val dashboard = follow(main)
        assertEquals(CCDashboardActivity::class.java, dashboard.javaClass)
        return dashboard
    }

    private fun launcher(vararg data: Pair<String, String>) =
        Intent(app, CCSplashScreenActivity::class.java).apply { data.forEach { putExtra(it.first, it.second) } }

    @Test
    fun theDashboardOpensTheFunctionalityNewsOrLinkThatATappedNotificationNames() {
        signIn("40123456")
        // nextStartedActivity also removes the intent from the queue, which peek does not.
        val functionality = shadowOf(openFromLauncher(launcher("action" to "1", "idfunctionality" to "969"))).nextStartedActivity
        assertEquals(CCNewsLandingActivity::class.java.name, functionality.component!!.className)
        // The functionality id is forwarded as a Long; the default of 0 would show that the extra
        // was missing.
        assertEquals(969L, functionality.getLongExtra("functionality_id_arg", 0))

        val news = shadowOf(openFromLauncher(launcher("action" to "2", "idnews" to "21"))).nextStartedActivity
        assertEquals(CCNewDetailActivity::class.java.name, news.component!!.className)
        // The news id is forwarded as an Int under new_id_arg.
        assertEquals(21, news.getIntExtra("new_id_arg", 0))

        val link = shadowOf(openFromLauncher(launcher("action" to "3", "url" to "https://www.example.org/portal"))).nextStartedActivity
        // Action 3 starts a view intent for the url instead of an app screen.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.org/portal", link.dataString)
    }

    /** A message as the push service hands it to the app's messaging service; returns the notification shown. */
    private fun receive(body: String, vararg data: Pair<String, String>): Notification {
        val message = Bundle().apply {
            putString("from", "cajacusco")
            // The body is put under the key the Firebase SDK reads as the notification body; the
            // remaining pairs become the message's data.
            putString("gcm.notification.body", body)
            data.forEach { putString(it.first, it.second) }
        }
        // The service is created and given the receive intent as a start command.
        Robolectric.buildService(MFirebaseMessagingService::class.java, Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtras(message))
            .create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        // The text shown must be exactly the body that was sent.
        assertEquals(body, shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        return shown[0]
    }

    @Test
    fun aPushMessageIsShownAndItsTapOpensTheNewsItemItNames() {
        signIn("41234567")
        val news = receive("Nueva noticia: Pausas activas", "action" to "2", "idnews" to "22")
        // savedIntent is the intent wrapped by the notification's PendingIntent; it is opened like
        // a launcher tap.
        val tapped = shadowOf(openFromLauncher(shadowOf(news.contentIntent).savedIntent)).nextStartedActivity
        assertEquals(CCNewDetailActivity::class.java.name, tapped.component!!.className)
        assertEquals(22, tapped.getIntExtra("new_id_arg", 0))
        // The message also queues work tagged with MWorker's class name, and the test waits until
        // one such job has succeeded.
        waitUntil("the message's work") {
            WorkManager.getInstance(app).getWorkInfosByTag(MWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED }
        }

        // A link message opens its url itself; the new notification replaces the last one.
        val link = receive("Conoce el portal del colaborador.", "action" to "3", "url" to "https://www.example.org/portal")
        // A link notification's intent is the view intent itself, with no trip through the splash.
        val opened = shadowOf(link.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.org/portal", opened.dataString)
    }
}
