/*
 * Base Android application that sets up navigation, storage and logging, then loads a
 * configuration file off the main thread. A subclass calls one of the startConfig overloads. These
 * store the app info and debug flag, create the navigation engine over the shared feature manager,
 * set up storage and the global log, and start loadConfig. loadConfig reads the file named in
 * onCreate on the IO dispatcher. Back on the main thread, it either adds the loaded data to the
 * feature manager and calls loadConfigCompleted, or passes the failure to loadedConfigError.
 */
package com.renrotix.v4.mcore.core

import androidx.multidex.MultiDexApplication
import com.renrotix.v4.mcore.core.config.MAppInfoLoader
import com.renrotix.v4.mcore.core.config.MAppInfoResult
import com.renrotix.v4.mcore.core.config.MInfoLoader
import com.renrotix.v4.mcore.core.feature.MAppFeatureManager
import com.renrotix.v4.mcore.core.feature.MFeatureManager
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.v4.mcore.core.navigation.MNavigationEngine
import com.renrotix.v4.mcore.core.storage.MStorage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RenrotixApplication : MultiDexApplication() {

    private val job: CompletableJob = Job()
    /**
     * Config loads run in this scope on the main dispatcher, and cancelling job in onTerminate
     * also cancels a load still in progress.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * The same instance is given to the navigation engine and receives the loaded feature views.
     */
    private val appFeatureManager: MFeatureManager = MAppFeatureManager()
    var appInfo  = MAppInfo()
        private set

    lateinit var navigation: MNavigationEngine
        private set
    private lateinit var mAppInfoLoader: MInfoLoader

    var isDebugMode = false
        private set

    override fun onCreate() {
        super.onCreate()
        // The loader is created only here, so startConfig must come after onCreate, or the
        // lateinit read in loadConfig throws.
        mAppInfoLoader = MAppInfoLoader(this, "appConfig.json")
    }

    override fun onTerminate() {
        super.onTerminate()
        job.cancel()
    }

    /**
     * Cuando se haya cargado el archivo de configuración por default se pasará a este metodo que se ejecutará en el hilo principal
     */
    abstract fun loadConfigCompleted()
    abstract fun loadedConfigError(e: Exception)

    private fun loadConfig() {
        scope.launch {
            // Only the file read runs on IO; the code after withContext returns to the main
            // thread, so both callbacks run there.
            val result = withContext(Dispatchers.IO) {
                mAppInfoLoader.load()
            }
            // A result that is neither Success nor Failure triggers no callback.
            if (result is MAppInfoResult.Success) {
                appFeatureManager.addFeatureView(result.data)
                loadConfigCompleted()
            } else if (result is MAppInfoResult.Failure) {
                loadedConfigError(result.exception)
            }
        }
    }

    /**
     * Inicializa la navegación, el almacenamiento y el log, y carga la configuración
     */
    fun startConfig(mAppInfo: MAppInfo, mDataInjector: MStorage, mIsDebuggable: Boolean = false) {
        this.appInfo = mAppInfo
        // The flag is written into the passed MAppInfo as well as kept on this object.
        mAppInfo.isDebug = mIsDebuggable
        this.isDebugMode = mIsDebuggable
        navigation = MAppNavigationEngine.getInstance(appFeatureManager)
        mDataInjector.setup(this, mAppInfo)
        MGlobalLog.getInstance().setUp(this.isDebugMode)
        loadConfig()
    }

    /**
     * Inicializa la navegación, el almacenamiento con certificado y el log, y carga la configuración
     */
    fun startConfig(mAppInfo: MAppInfo, mCertificate: String, mDataInjector: MStorage, mIsDebuggable: Boolean = false) {
        this.appInfo = mAppInfo
        mAppInfo.isDebug = mIsDebuggable
        this.isDebugMode = mIsDebuggable
        navigation = MAppNavigationEngine.getInstance(appFeatureManager)
        // This overload differs from the first only in passing the certificate to storage setup.
        mDataInjector.setup(this, mAppInfo, mCertificate)
        MGlobalLog.getInstance().setUp(this.isDebugMode)
        loadConfig()
    }
}
