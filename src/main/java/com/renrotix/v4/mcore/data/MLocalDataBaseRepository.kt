/*
 * Base for repositories, giving subclasses preferences, app info and the global log, each resolved
 * lazily from the injector singletons. The session and plan lookups return stored values only when
 * preferences flag them present, otherwise null.
 */
package com.renrotix.v4.mcore.data

import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan

internal abstract class MLocalDataBaseRepository {
    /**
     * Resolved on first access, so the injector must provide preferences before any subclass reads
     * this.
     */
    val preferences: MPreferences by lazy {
        MDataInjector.getInstance().providePreferences()
    }

    val appInfo: MAppInfo by lazy {
        MDataInjector.getInstance().mAppInfo
    }

    val log: MGlobalLog by lazy {
        MGlobalLog.getInstance()
    }

    val defaultErrorMessage = "Error interno en la base de datos."

    /**
     * No flag, no read: an inactive session yields null without touching the stored session.
     */
    fun currentSession(): MAffiliate? {
        var session: MAffiliate? = null
        if (preferences.isActiveSession()) {
            session = preferences.session()
        }
        return session
    }

    fun mCurrentPlan(): MPlan? {
        var plan: MPlan? = null
        if (preferences.isHealthPlanSaved()) {
            plan = preferences.healthPlan()
        }
        return plan
    }
}
