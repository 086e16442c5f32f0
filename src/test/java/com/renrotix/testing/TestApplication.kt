package com.renrotix.testing

import app.data.repositories.AffiliateRepositoryHolder
import app.data.repositories.CouponRepositoryHolder
import app.data.repositories.GreetingRepositoryHolder
import app.data.repositories.RefundRepositoryHolder
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.wlapp.CCApplication

/**
 * The app as each test starts it: Robolectric makes a new Application per test, while the navigation
 * engine stays a process-wide singleton bound to the first one's views, so it is dropped first; so are
 * the repositories the screens share through static holders (bound to an earlier app's storage and
 * token), as a new process starts without them.
 */
class TestApplication : CCApplication() {
    override fun onCreate() {
        MAppNavigationEngine.destroy()
        AffiliateRepositoryHolder.affiliateRepository = null
        CouponRepositoryHolder.couponRepository = null
        GreetingRepositoryHolder.greetingRepository = null
        RefundRepositoryHolder.refundRepository = null
        super.onCreate()
    }
}
