/*
 * Defines the session store contract: a main and an invited set of user, health plan and token,
 * plus user info and free-form values read back by key with either a default or a target class.
 * The session readers and userInfo are declared nullable; the health plan readers are not.
 */
package com.renrotix.v4.mcore.data.local

import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MAffiliateInfo
import com.renrotix.v4.mcore.domain.MPlan

interface MPreferences {
    fun clearSession()
    fun <T> dynamicProperty(key: String, value: Class<T>): T
    fun dynamicValue(key: String, value: String): String
    fun healthPlan(): MPlan
    fun healthPlanInvited(): MPlan
    fun isActiveSession(): Boolean
    fun isHealthPlanInvitedSaved(): Boolean
    fun isHealthPlanSaved(): Boolean
    fun isTokenSaved(): Boolean
    fun saveDynamicProperty(key: String, value: Any)
    fun saveDynamicValue(key: String, value: String)
    fun saveHealthPlan(healthPlan: MPlan)
    fun saveHealthPlanInvited(healthPlan: MPlan)
    fun saveSession(user: MAffiliate)
    fun saveSessionInvited(user: MAffiliate)
    fun saveToken(token: String)
    fun saveTokenInvited(token: String)
    fun saveUserInfo(user: MAffiliateInfo)
    fun session(): MAffiliate?
    fun sessionInvited(): MAffiliate?
    fun token(): String
    fun tokenInvited(): String
    fun userInfo(): MAffiliateInfo?
}
