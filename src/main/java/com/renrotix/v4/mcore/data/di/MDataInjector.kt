/*
 * Holds the process-wide data layer: one MPreferences store and eleven remote clients, all built
 * by setup from an MAppInfo and handed out by the provide methods. setup must run before any
 * provide call, because each provider throws while its field is null, and calling setup again
 * replaces every instance. destroy drops the preferences and all clients, so the providers throw
 * again until the next setup, while mAppInfo keeps its last value. clearSession forwards to the
 * preferences and does nothing when there are none.
 */
package com.renrotix.v4.mcore.data.di

import android.content.Context

import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.core.model.getApiUrls
import com.renrotix.v4.mcore.core.model.getAppId
import com.renrotix.v4.mcore.core.model.getCoreHost
import com.renrotix.v4.mcore.core.model.getDomain
import com.renrotix.v4.mcore.core.model.getWlHost
import com.renrotix.v4.mcore.core.model.isDebug
import com.renrotix.v4.mcore.core.storage.MStorage
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.data.remote.client.MOkHttpRemoteClient
import com.renrotix.v4.mcore.data.remote.client.MRemoteClient
import com.renrotix.v4.mcore.data.remote.client.MRetrofitRemoteClient
import com.renrotix.v4.mcore.data.remote.client.setCertificate

/**
 * Being a Kotlin object, a single instance exists per class loader; setup, clearSession and
 * destroy below are its MStorage overrides.
 */
object MDataInjector : MStorage {
    /**
     * Starts as a default MAppInfo until setup assigns one. The JvmName renames the Java getter to
     * appInfo, because the generated getMAppInfo would clash with the explicit getMAppInfo method
     * below.
     */
    @get:JvmName("appInfo") var mAppInfo: MAppInfo = MAppInfo()
        private set

    /**
     * Null before setup and after destroy, which is what providePreferences and clearSession
     * check.
     */
    private var preferences: MPreferences? = null

    /**
     * Every client field shares this lifecycle: assigned in setupHttpClients, cleared in destroy,
     * read through its own provide method.
     */
    private var coreRemoteClient: MRemoteClient? = null
    private var coreAdminSecureRemoteClient: MRemoteClient? = null
    private var coreSecureRemoteClient: MRemoteClient? = null
    private var wlRemoteClient: MRemoteClient? = null
    private var externalRemoteClient: MRemoteClient? = null

    private var okHttpRemoteClient: MRemoteClient? = null
    private var okHttpExternalRemoteClient: MRemoteClient? = null
    private var wlAdminSecureRemoteClient: MRemoteClient? = null

    private var externalSecureRemoteClient: MRemoteClient? = null
    private var wlSecureRemoteClient: MRemoteClient? = null
    private var okHttpSecureRemoteClient: MRemoteClient? = null

    /**
     * Returns the object itself, giving Java callers an instance accessor besides
     * MDataInjector.INSTANCE.
     */
    fun getInstance(): MDataInjector {
        return this
    }

    /**
     * All clients get the same domain and debug flag; only the host and the client class differ.
     * The three wl clients target the wl host, and the rest target the core host. Each call
     * creates fresh instances and drops any built earlier.
     */
    private fun setupHttpClients(appInfo: MAppInfo, certificate: String? = null) {
        coreRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
        // certificate is null when the two-argument setup is used, and the same value goes to
        // every client that receives setCertificate.
        coreRemoteClient?.setCertificate(certificate)

        coreSecureRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
        coreSecureRemoteClient?.setCertificate(certificate)

        coreAdminSecureRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
        coreAdminSecureRemoteClient?.setCertificate(certificate)

        wlRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getWlHost(),
            appInfo.isDebug()
        )
        wlRemoteClient?.setCertificate(certificate)

        wlSecureRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getWlHost(),
            appInfo.isDebug()
        )
        wlSecureRemoteClient?.setCertificate(certificate)

        wlAdminSecureRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getWlHost(),
            appInfo.isDebug()
        )
        wlAdminSecureRemoteClient?.setCertificate(certificate)

        // The two external Retrofit clients and okHttpExternalRemoteClient get no setCertificate
        // call.
        externalRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )

        externalSecureRemoteClient = MRetrofitRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )

        // The clients from here on use MOkHttpRemoteClient instead of MRetrofitRemoteClient, with
        // the same constructor arguments.
        okHttpRemoteClient = MOkHttpRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
        okHttpRemoteClient?.setCertificate(certificate)

        okHttpSecureRemoteClient = MOkHttpRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
        okHttpSecureRemoteClient?.setCertificate(certificate)

        okHttpExternalRemoteClient = MOkHttpRemoteClient(
            appInfo.getDomain(),
            appInfo.getApiUrls().getCoreHost(),
            appInfo.isDebug()
        )
    }

    /**
     * Before setup or after destroy this is a silent no-op; otherwise the store clears itself.
     */
    override fun clearSession() {
        if (preferences != null)
            preferences?.clearSession()
    }

    /**
     * mAppInfo is left untouched, and setup must run again before any provider can return.
     */
    override fun destroy() {
        preferences = null

        coreRemoteClient = null
        coreSecureRemoteClient = null
        coreAdminSecureRemoteClient = null

        wlRemoteClient = null
        wlSecureRemoteClient = null
        wlAdminSecureRemoteClient = null

        externalRemoteClient = null
        externalSecureRemoteClient = null

        okHttpRemoteClient = null
        okHttpSecureRemoteClient = null
        okHttpExternalRemoteClient = null
    }

    fun getMAppInfo(): MAppInfo {
        return mAppInfo
    }

    /**
     * Every client provider returns its field or throws a plain Exception with the same message,
     * so the message alone does not say which client was missing.
     */
    fun provideCoreAdminSecureRemoteClient(): MRemoteClient {
        return if (coreAdminSecureRemoteClient != null)
            coreAdminSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideCoreRemoteClient(): MRemoteClient {
        return if (coreRemoteClient != null)
            coreRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideCoreSecureRemoteClient(): MRemoteClient {
        return if (coreSecureRemoteClient != null)
            coreSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideExternalRemoteClient(): MRemoteClient {
        return if (externalRemoteClient != null)
            externalRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideExternalSecureRemoteClient(): MRemoteClient {
        return if (externalSecureRemoteClient != null)
            externalSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpExternalRemoteClient(): MRemoteClient {
        return if (okHttpExternalRemoteClient != null)
            okHttpExternalRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpRemoteClient(): MRemoteClient {
        return if (okHttpRemoteClient != null)
            okHttpRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideOkHttpSecureRemoteClient(): MRemoteClient {
        return if (okHttpSecureRemoteClient != null)
            okHttpSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    /**
     * Same contract as the client providers, written with the elvis operator.
     */
    fun providePreferences(): MPreferences {
        return preferences ?: throw Exception("MPreferences not initialized ")
    }

    fun provideWLAdminRemoteClient(): MRemoteClient {
        return if (wlAdminSecureRemoteClient != null)
            wlAdminSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideWLRemoteClient(): MRemoteClient {
        if (wlRemoteClient != null)
            return wlRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    fun provideWLSecureRemoteClient(): MRemoteClient {
        return if (wlSecureRemoteClient != null)
            wlSecureRemoteClient!!
        else
            throw Exception("RemoteClient not initialized ")
    }

    /**
     * Preferences are opened under the app id, so two MAppInfo values with the same id share one
     * store. No certificate is passed, so setupHttpClients falls back to its null default.
     */
    override fun setup(context: Context, mAppInfo: MAppInfo) {
        this.mAppInfo = mAppInfo
        preferences = MLocalPreferences(context, mAppInfo.getAppId())
        setupHttpClients(mAppInfo)
    }

    /**
     * Identical to the other overload except that the certificate is forwarded.
     */
    override fun setup(context: Context, mAppInfo: MAppInfo, certificate: String) {
        this.mAppInfo = mAppInfo
        preferences = MLocalPreferences(context, mAppInfo.getAppId())
        setupHttpClients(mAppInfo, certificate)
    }
}
