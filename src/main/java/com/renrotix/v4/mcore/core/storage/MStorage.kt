/*
 * Contract for storage that is set up from a context and app info, optionally with a certificate,
 * then destroyed or cleared.
 */
package com.renrotix.v4.mcore.core.storage

import android.content.Context
import com.renrotix.v4.mcore.core.model.MAppInfo

interface MStorage {
    fun setup(
        context: Context,
        mAppInfo: MAppInfo
    )

    fun setup(
        context: Context,
        mAppInfo: MAppInfo,
        certificate: String
    )
    fun destroy()
    fun clearSession()
}
