package com.renrotix.wlapp

import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /** From the launcher to the screen MainActivity routes to: the splash, then MainActivity. */
    private fun startFromLauncher(): String {
        val splash = Robolectric.buildActivity(CCSplashScreenActivity::class.java).setup().get()
        awaitConfig()
        waitUntil("the update check") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = follow(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        return shadowOf(main).nextStartedActivity.component!!.className
    }

    @Test
    fun withoutASavedSessionTheLauncherEndsOnTheLogin() {
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", startFromLauncher())
    }

    @Test
    fun withASavedSessionTheLauncherEndsOnTheDashboard() {
        signIn("40123456")
        assertEquals(CCDashboardActivity::class.java.name, startFromLauncher())
    }
}
