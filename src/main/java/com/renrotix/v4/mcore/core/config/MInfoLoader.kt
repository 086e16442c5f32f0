package com.renrotix.v4.mcore.core.config

/**
 * Loads the app configuration (the views of appConfig.json).
 */
interface MInfoLoader {
    suspend fun load(): MAppInfoResult
}
