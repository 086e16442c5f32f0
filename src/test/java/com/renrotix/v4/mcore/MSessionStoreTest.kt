/*
 * Tests that a session saved through MLocalRepository is what MRemoteRepository reads when it
 * builds request parameters, and that clearing it empties both. setUp configures the injector with
 * loopback hosts, but this test makes no request. A session counts as active only once the
 * affiliate, the plan and the token are all saved, and the token goes into the injector's
 * preferences, not into the local repository.
 */
package com.renrotix.v4.mcore

import com.renrotix.v4.mcore.core.model.MAppApiUrls
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MSessionStoreTest {

    /**
     * The 7 and the 5 here match the idplan and idbusiness values asserted below.
     */
    private val plan = MPlan(7, "Plan Oro", 3, "Aseguradora", "", "", 5, "Caja", 0, "", "", "#0D47A1", "", "", 1)
    /**
     * The document number 40123456 comes back as currentSession().docNum and as the idaffiliate
     * parameter.
     */
    private val affiliate = MAffiliate(11, "Titular", "Quispe", "Mamani", "Rosa", "DNI", "40123456", 1, listOf(plan), 1, "")

    @Before
    fun setUp() {
        val urls = MAppApiUrls(wlHost = "http://127.0.0.1:9/", coreHost = "http://127.0.0.1:9/")
        MDataInjector.setup(RuntimeEnvironment.getApplication(), MAppInfo("com.renrotix.cajacusco", MAppInfo.CAJACUSCO, "", apiUrls = urls))
    }

    @Test
    fun aSavedSessionIsActiveAndFeedsTheRequestParametersUntilCleared() {
        val local = MLocalRepository()
        // An empty anonymous subclass is enough to reach the repository's session helpers.
        val remote = object : MRemoteRepository() {}
        local.saveSession(affiliate)
        // With only the affiliate saved, the session is not yet active.
        assertFalse("a session needs its plan and token too", local.isActiveSession())
        local.savePlan(plan)
        MDataInjector.providePreferences().saveToken("token-1")

        assertTrue(local.isActiveSession())
        assertEquals("40123456", remote.currentSession()?.docNum)
        // Every value is a string, including "so" as "0".
        assertEquals(mapOf("so" to "0", "idowner" to "29", "idbusiness" to "5", "idplan" to "7"), remote.requiredSessionParameters())
        assertEquals("40123456", remote.sessionAffiliateParameters()["idaffiliate"])

        local.clearSession()
        assertFalse(local.isActiveSession())
        assertNull(remote.currentSession())
        // Once the session is cleared, the plan id is written as the text "null" instead of being
        // left out.
        assertEquals("null", remote.requiredSessionParameters()["idplan"])
    }
}
