package com.renrotix.testing

import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.wlapp.CCApplication

/**
 * The app as each test starts it: Robolectric makes a new Application per test, while the navigation
 * engine stays a process-wide singleton bound to the first one's views, so it is dropped first.
 */
class TestApplication : CCApplication() {
    override fun onCreate() {
        MAppNavigationEngine.destroy()
        super.onCreate()
    }
}
