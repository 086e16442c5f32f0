/*
 * Public facade over the injector's preferences for the session, the health plan and key-value
 * properties, plus app info. Session, plan and property calls go straight to preferences.
 */
package com.renrotix.v4.mcore.data

import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan

class MLocalRepository {

    private val preferences by lazy {
        MDataInjector.getInstance().providePreferences()
    }

    private val appInfoData by lazy {
        MDataInjector.getInstance().mAppInfo
    }


    fun clearSession() {
        preferences.clearSession()
    }

    fun saveSession(user: MAffiliate) {
        preferences.saveSession(user)
    }

    fun isActiveSession() = preferences.isActiveSession()

    /**
     * Reads the stored session without the isActiveSession guard that currentSession applies.
     */
    fun session() = preferences.session()

    fun affiliateInfo() = preferences.userInfo()

    fun savePlan(plan: MPlan) {
        preferences.saveHealthPlan(plan)
    }

    fun plan() = preferences.healthPlan()

    fun saveWLSession(key: String, value: Any) {
        preferences.saveDynamicProperty(key, value)
    }

    /**
     * The value parameter is a type token, not a default; it is passed through so preferences can
     * read the key as T.
     */
    fun <T> getWLSession(key: String, value: Class<T>): T? {
        return preferences.dynamicProperty(key, value)
    }

    fun appInfo(): MAppInfo = appInfoData
}
