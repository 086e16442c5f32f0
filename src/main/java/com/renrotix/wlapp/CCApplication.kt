package com.renrotix.wlapp

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.RenrotixApplication
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.model.MAppApiUrls
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.di.MDataInjector

/**
 * The app: configures push, storage, the server clients and navigation, and loads appConfig.json.
 * The server's URL is the setting [SERVER_PROPERTY] when given (as the tests do), else the
 * resource server_url.
 */
open class CCApplication : RenrotixApplication(), Configuration.Provider {

    /**
     * True once appConfig.json is loaded, false when it failed; the splash waits for it.
     */
    val configLoaded = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        val server = System.getProperty(SERVER_PROPERTY) ?: getString(R.string.server_url)
        val urls = MAppApiUrls(
            wlHost = server,
            wlPath = "wl/",
            wlAdminURL = server + "wladmin/",
            coreHost = server,
            corePath = "core/",
            coreAdminURL = server + "admin/"
        )
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        startConfig(MAppInfo(packageName, MAppInfo.CAJACUSCO, server, apiUrls = urls), MDataInjector, debug)
    }

    override fun loadConfigCompleted() {
        configLoaded.value = true
    }

    override fun loadedConfigError(e: Exception) {
        MGlobalLog.getInstance().e(e)
        configLoaded.value = false
    }

    /**
     * WorkManager starts on demand with this configuration the first time it is asked for (the push
     * service queues its work), as no library manifest initializes it here.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        const val SERVER_PROPERTY = "cajacusco.server"
    }
}
