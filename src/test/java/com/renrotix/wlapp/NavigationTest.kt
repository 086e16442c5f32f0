package com.renrotix.wlapp

import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.core.navigation.MNavigationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The navigation engine opens the Activity that appConfig.json names for a view id or a
 * functionality id.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppTest() {

    @Test
    fun viewAndFunctionalityIdsOpenTheirActivityAndAnUnknownIdFails() {
        val activity = Robolectric.buildActivity(CCSplashScreenActivity::class.java).create().get()
        awaitConfig()

        app.navigation.goToActivity(activity, null, "renrotix.userplans", false)
        assertEquals("com.renrotix.mmodules.userplans.MUserPlansActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        app.navigation.goToActivity(activity, null, 967, false)
        assertEquals("com.renrotix.cajacusco.modules.coupon.ui.CCCouponActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        assertThrows(MNavigationException::class.java) { app.navigation.goToActivity(activity, null, "renrotix.unknown", false) }
        assertThrows(MNavigationException::class.java) { app.navigation.goToActivity(activity, null, 4242, false) }
    }
}
