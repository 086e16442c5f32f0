/*
 * Persists session data in a private SharedPreferences file named after the app id, writing
 * objects as Gson JSON text and parsing them back with Gson. Each key is the app id plus a fixed
 * suffix, so keySession for app id "abc" is "abc.session.user". All writes go through one lazily
 * created Editor and are committed with apply, while reads go straight to the SharedPreferences
 * instance.
 */
package com.renrotix.v4.mcore.data.local

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MAffiliateInfo
import com.renrotix.v4.mcore.domain.MPlan

import org.json.JSONObject

class MLocalPreferences(context: Context, appId: String) : MPreferences {
    /**
     * Lazy, so the file is opened on the first read or write rather than in the constructor.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(appId, Context.MODE_PRIVATE)
    }

    /**
     * One Editor serves every save, and each save calls apply right away.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    /**
     * The invited keys are distinct from the main ones, so a main and an invited session can be
     * stored side by side.
     */
    private val keySession = appId + SESSION
    private val keyHealthPlan = appId + HEALTH_PLAN
    private val keyToken = appId + TOKEN
    private val keyUserInfo = appId + USER_INFO
    private val keySessionInvited = appId + SESSION_INVITED
    private val keyHealthPlanInvited = appId + HEALTH_PLAN_INVITED
    private val keyTokenInvited = appId + TOKEN_INVITED

    private val gson = GsonBuilder().create()

    private fun <T> convertJsonToClass(json: String, classType: Class<T>): T {
        return gson.fromJson(json, classType)
    }

    /**
     * Round-trips the object through Gson text into a JSONObject. It returns null and prints the
     * stack trace when the Gson output is not a JSON object, for example a list serialised as
     * [1,2].
     */
    private fun generateJSONObject(obj: Any?): JSONObject? {
        return try {
            JSONObject(gson.toJson(obj))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun clearSession() {
        // Editor.clear removes every key in the file, including dynamic values, user info and
        // invited data, not only the session keys.
        editor.clear().apply()
    }

    override fun <T> dynamicProperty(key: String, value: Class<T>): T {
        // An absent key yields an empty string, which is then handed to Gson.
        return convertJsonToClass(preferences.getString(key, "") ?: "", value)
    }

    override fun dynamicValue(key: String, value: String): String {
        return preferences.getString(key, value) ?: value
    }

    override fun healthPlan(): MPlan {
        return convertJsonToClass(preferences.getString(keyHealthPlan, "") ?: "", MPlan::class.java)
    }

    override fun healthPlanInvited(): MPlan {
        return convertJsonToClass(preferences.getString(keyHealthPlanInvited, "") ?: "", MPlan::class.java)
    }

    /**
     * Requires all three main keys; the invited keys and user info play no part.
     */
    override fun isActiveSession(): Boolean {
        return (preferences.contains(keySession) && preferences.contains(keyHealthPlan) && preferences.contains(keyToken))
    }

    override fun isHealthPlanInvitedSaved(): Boolean {
        return preferences.contains(keyHealthPlanInvited)
    }

    override fun isHealthPlanSaved() : Boolean {
        return preferences.contains(keyHealthPlan)
    }

    override fun isTokenSaved(): Boolean {
        return preferences.contains(keyToken)
    }

    override fun saveDynamicProperty(key: String, value: Any) {
        // Falls back to the raw Gson text when generateJSONObject returns null, so listOf(1, 2) is
        // stored as [1,2].
        editor.putString(key, generateJSONObject(value)?.toString() ?: gson.toJson(value)).apply()
    }

    override fun saveDynamicValue(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun saveHealthPlan(healthPlan: MPlan) {
        // If generateJSONObject returns null, toString on that null gives the text "null", and
        // that is what gets stored.
        editor.putString(keyHealthPlan, generateJSONObject(healthPlan).toString()).apply()
    }

    override fun saveHealthPlanInvited(healthPlan: MPlan) {
        editor.putString(keyHealthPlanInvited, generateJSONObject(healthPlan).toString()).apply()
    }

    override fun saveSession(user: MAffiliate) {
        editor.putString(keySession, generateJSONObject(user).toString()).apply()
    }

    override fun saveSessionInvited(user: MAffiliate) {
        editor.putString(keySessionInvited, generateJSONObject(user).toString()).apply()
    }

    override fun saveToken(token: String) {
        editor.putString(keyToken, token).apply()
    }

    override fun saveTokenInvited(token: String) {
        editor.putString(keyTokenInvited, token).apply()
    }

    override fun saveUserInfo(user: MAffiliateInfo) {
        editor.putString(keyUserInfo, generateJSONObject(user).toString()).apply()
    }

    override fun session(): MAffiliate {
        return convertJsonToClass(preferences.getString(keySession, "") ?: "", MAffiliate::class.java)
    }

    override fun sessionInvited(): MAffiliate {
        return convertJsonToClass(preferences.getString(keySessionInvited, "") ?: "", MAffiliate::class.java)
    }

    override fun token(): String {
        // A missing token reads as an empty string, not null.
        return preferences.getString(keyToken, "") ?: ""
    }

    override fun tokenInvited(): String {
        return preferences.getString(keyTokenInvited, "") ?: ""
    }

    override fun userInfo(): MAffiliateInfo {
        return convertJsonToClass(preferences.getString(keyUserInfo, "") ?: "", MAffiliateInfo::class.java)
    }

    companion object {
        const val SESSION = ".session.user"
        const val HEALTH_PLAN = ".session.healthplan"
        const val TOKEN = ".session.token"

        const val USER_INFO = ".session.user.info"

        const val SESSION_INVITED = ".session.user.invited"
        const val HEALTH_PLAN_INVITED = ".session.healthplan.invited"
        const val TOKEN_INVITED = ".session.token.invited"
    }
}
