/*
 * Base class for repositories that call remote APIs. It lazily builds a set of remote clients
 * through MDataInjector, each given a base URL from appInfo and, for the secure variants, a token
 * read from preferences. Every client is built on first access and reads the URL, token,
 * urlExternal and compatibilityV3 only at that moment, so later changes do not reach a client that
 * already exists. It also reads session and plan state from preferences, builds the common request
 * parameter maps, and creates multipart and plain-text request bodies.
 */
package com.renrotix.v4.mcore.data

import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.core.model.getOwnerId
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.data.remote.client.MRemoteClient
import com.renrotix.v4.mcore.data.remote.client.setClientUrl
import com.renrotix.v4.mcore.data.remote.client.setToken
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class MRemoteRepository {

    val preferences: MPreferences by lazy { MDataInjector.getInstance().providePreferences()}
    /**
     * Uses setUp with the core URL, so the compatibilityV3 value at first access decides whether
     * the core path is appended.
     */
    val remote : MRemoteClient by lazy {
        val r = MDataInjector.provideCoreRemoteClient()
        r.setUp(getCoreHostUrl())
        r
    }

    /**
     * The token is read from preferences once, when this property is first used, and is then kept
     * for the life of this repository instance; rebuild is called only after both URL and token
     * are set.
     */
    val secureRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideCoreSecureRemoteClient()
        r.setClientUrl(getCoreHostUrl())
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    /**
     * Same as secureRemote, but it carries the invited user's token from tokenInvited instead of
     * the main token.
     */
    val secureRemoteInvited : MRemoteClient by lazy {
        val r = MDataInjector.provideCoreSecureRemoteClient()
        r.setClientUrl(getCoreHostUrl())
        r.setToken(preferences.tokenInvited())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    /**
     * The admin URL comes straight from appInfo, so compatibilityV3 has no effect on this client.
     */
    val adminSecureRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideCoreAdminSecureRemoteClient()
        r.setClientUrl(appInfo.apiUrls.coreAdminURL)
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    /**
     * The base URL is wlHost followed directly by wlPath, with no separator added here.
     */
    val wlRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideWLRemoteClient()
        r.setUp(appInfo.apiUrls.wlHost + appInfo.apiUrls.wlPath)
        r
    }

    val wlSecureRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideWLSecureRemoteClient()
        r.setClientUrl(appInfo.apiUrls.wlHost + appInfo.apiUrls.wlPath)
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    val wlAdminSecureRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideWLAdminRemoteClient()
        r.setClientUrl(appInfo.apiUrls.wlAdminURL)
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    //external api
    var urlExternal: String = ""

    /**
     * urlExternal must be assigned before the first access of remoteExternal, secureRemoteExternal
     * or okHttpExternalRemote, because each one captures it only once.
     */
    val remoteExternal : MRemoteClient by lazy {
        val r = MDataInjector.provideExternalRemoteClient()
        r.setUp(urlExternal)
        r
    }

    val secureRemoteExternal : MRemoteClient by lazy {
        val r = MDataInjector.provideExternalSecureRemoteClient()
        r.setClientUrl(urlExternal)
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        log.d("urlExternal $urlExternal")
        r.rebuild()
        r
    }

    //okHTTP
    val okHttpRemote : MRemoteClient by lazy {
        // Always uses coreHost plus corePath, ignoring compatibilityV3, unlike remote and
        // secureRemote.
        val r = MDataInjector.provideOkHttpRemoteClient()
        r.setClientUrl(appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath)
        r.rebuild()
        r
    }

    val okHttpSecureRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideOkHttpSecureRemoteClient()
        r.setClientUrl(appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath)
        r.setToken(preferences.token())
        log.d("secureRemote token set")
        r.rebuild()
        r
    }

    val okHttpExternalRemote : MRemoteClient by lazy {
        val r = MDataInjector.provideOkHttpExternalRemoteClient()
        r.setUp(urlExternal)
        r
    }

    /**
     * Read only through getCoreHostUrl, so it must be set before the first access of remote,
     * secureRemote or secureRemoteInvited to take effect.
     */
    var compatibilityV3 = false

    //client messages
    val defaultErrorMessage : String = "Error interno del servidor."

    //Common dependencies
    val appInfo : MAppInfo by lazy { MDataInjector.getInstance().getMAppInfo() }
    val log : MGlobalLog by lazy { MGlobalLog.getInstance() }

    // Common utils functions
    private fun getCoreHostUrl(): String =
        if (compatibilityV3)
            /**
             * With compatibilityV3 the core clients target the bare host; otherwise corePath is
             * appended to it.
             */
            appInfo.apiUrls.coreHost
        else
            appInfo.apiUrls.coreHost + appInfo.apiUrls.corePath

    /**
     * Each of these accessors checks the matching saved flag first and returns null when nothing
     * is stored, instead of reading the stored value.
     */
    fun currentSession(): MAffiliate? = if (preferences.isActiveSession()) preferences.session() else null
    fun mCurrentPlan(): MPlan? = if (preferences.isHealthPlanSaved()) preferences.healthPlan() else null
    fun mCurrentPlanInvited(): MPlan? = if (preferences.isHealthPlanInvitedSaved()) preferences.healthPlanInvited() else null
    fun mCurrentToken() = if (preferences.isTokenSaved()) preferences.token() else null

    /**
     * Delegates directly to preferences.dynamicProperty, so the type handling for key depends
     * entirely on that call.
     */
    fun <T> mCurrentWL(key: String, value: Class<T>): T = preferences.dynamicProperty(key, value)

    fun mGetMultiPartImage(name: String, file: File): MultipartBody.Part {
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody)
    }

    fun mGetPartBody(text: String): RequestBody =
        text.toRequestBody("text/plain".toMediaTypeOrNull())


    /**
     * Common parameters
     */
    // Parameters without Session
    fun requiredParameters() : MutableMap<String, String> = mutableMapOf<String, String>()
                                        .apply {
                                            // Every parameter map below starts from these two
                                            // entries, the OS and the owner id, each converted to
                                            // a string.
                                            put("so", appInfo.os.toString())
                                            put("idowner", appInfo.getOwnerId().toString())
                                        }

    fun requiredSessionInvitedParameters() : MutableMap<String, String> = requiredParameters()
                                                                        .apply {
                                                                            // Without an invited plan, the safe call gives null
                                                                            // and toString turns it into the text "null", so
                                                                            // both keys are always present.
                                                                            put("idbusiness", mCurrentPlanInvited()?.companyId.toString())
                                                                            put("idplan", mCurrentPlanInvited()?.id.toString())
                                                                        }

    // Parameters required Active Session
    fun requiredSessionParameters() : MutableMap<String, String> = requiredParameters()
                                                        .apply {
                                                            // Same rule as the invited variant: when no plan is
                                                            // saved, idbusiness and idplan are sent as the text
                                                            // "null".
                                                            put("idbusiness", mCurrentPlan()?.companyId.toString())
                                                            put("idplan", mCurrentPlan()?.id.toString())
                                                        }

    /**
     * The map is built mutable but exposed as a read-only Map; the token is put without checking
     * isTokenSaved.
     */
    fun requiredV3SessionParameters() : Map<String, String> = requiredParameters()
                                                                        .apply {
                                                                            // dni falls back to an empty string when there is no
                                                                            // active session, while idempresa and idplan become
                                                                            // "null".
                                                                            put("dni", currentSession()?.docNum ?: "")
                                                                            put("idempresa", mCurrentPlan()?.companyId.toString())
                                                                            put("idplan", mCurrentPlan()?.id.toString())
                                                                            put("token", preferences.token())
                                                                        }

    // Parameters required Active Session and Active Affiliate (Familiar)
    fun sessionAffiliateParameters() : MutableMap<String, Any?> {

        // Values are typed Any? so that callers can add non-string entries, and idaffiliate is
        // added only when a session is active.
        val params = mutableMapOf<String, Any?>()
            .apply {
                putAll(requiredSessionParameters())
                currentSession()?.let{
                    put("idaffiliate",it.docNum)
                }
            }

        return params
    }

    //Parameters required Active Session
    fun sessionParameters() : Map<String, String> = requiredParameters()
                                                                    .apply {
                                                                        // dni is added only when a session is active;
                                                                        // otherwise the map holds just so and idowner.
                                                                        currentSession()?.let{
                                                                            put("dni",it.docNum)
                                                                        }
                                                                    }
}
