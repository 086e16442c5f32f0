/*
 * Checks that once the test server expires its sessions, the signed-in affiliate is signed off.
 * This holds when the affiliate opens the dashboard, the news landing or the notifications screen,
 * and when they send a like from a news detail. Each case ends in assertSignedOff, which waits
 * until the saved token is gone and a start is recorded. It then checks that the started screen is
 * the login activity and empties the record of started activities, so the next screen in the loop
 * starts from a clean record.
 */
package com.renrotix.cajacusco.modules.dashboard

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingActivity
import com.renrotix.mmodules.notifications.ui.MNotificationActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.ui.widget.MTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A 401 from the server ends the session and returns to the login, from each screen of the area. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : AppTest() {

    private fun assertSignedOff(screen: Activity) {
        // Both conditions are awaited together, so the class-name assertion below always has a
        // recorded intent to read and the token check cannot pass on its own first.
        waitUntil("the end of the session on ${screen.javaClass.simpleName}") {
            !MDataInjector.providePreferences().isTokenSaved() && shadowOf(screen).peekNextStartedActivity() != null
        }
        // The login class is compared by its name string, and reading nextStartedActivity takes
        // that intent off the record.
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        // Started activities are recorded for the whole application: none is left for the next screen.
        while (shadowOf(screen).nextStartedActivity != null) idle()
    }

    @Test
    fun anExpiredTokenOnTheHomeNewsOrNotificationsEndsTheSession() {
        awaitConfig()
        // signIn and expireSessions run again for each screen, so every launch begins with a fresh
        // session that is invalidated before the screen is started.
        for (screen in listOf(CCDashboardActivity::class.java, CCNewsLandingActivity::class.java, MNotificationActivity::class.java)) {
            signIn("40123456")
            server.expireSessions()
            assertSignedOff(launch(Intent(app, screen)))
        }
    }

    @Test
    fun aLikeSentWithAnExpiredTokenEndsTheSession() {
        awaitConfig()
        signIn("40123456")
        val detail = launch(Intent(app, CCNewDetailActivity::class.java).putExtras(bundleOf("new_id_arg" to 11)))
        val likes = detail.findViewById<MTextView>(R.id.tvLike)
        // The like count shows only after the detail has loaded, so the session is expired after
        // the load and the failing request is the like itself.
        waitUntil("the news detail") { likes.text.isNotEmpty() }
        server.expireSessions()
        likes.performClick()
        assertSignedOff(detail)
    }
}
