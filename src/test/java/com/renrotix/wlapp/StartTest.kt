package com.renrotix.wlapp

import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan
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
        val plan = MPlan(7, "Plan Salud Total", 3, "", "", "", 5, "Caja Cusco", 2, "", "", "", "", "", 1)
        saveSession("token", MAffiliate(1, "Titular", "Quispe", "Mamani", "Rosa", "DNI", "40123456", 1, listOf(plan), 1, ""), plan)
        assertEquals(CCDashboardActivity::class.java.name, startFromLauncher())
    }
}
