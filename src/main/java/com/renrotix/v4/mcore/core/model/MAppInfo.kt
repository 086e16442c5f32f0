/*
 * Holds an app's identity, version, server and endpoint settings as an immutable data class, with
 * a mutable debug flag and integer codes in the companion. isDebug is declared in the class body,
 * so equals, hashCode, copy and toString ignore it, and copies start with it false.
 */
package com.renrotix.v4.mcore.core.model

data class MAppInfo(
    val appId: String,
    val ownerId: Int,
    val serverPath: String,
    val os: Int = 0,
    val versionCode: Int = 1,
    val versionName: String = "1.0",
    val wlPath: String = "",
    val apiUrls: MAppApiUrls = MAppApiUrls(),
    val domain: String = ""
) {

    /**
     * No-argument form: empty appId and serverPath, ownerId 0, every other field at its default.
     */
    constructor() : this("", 0, "")

    var isDebug = false

    // Replaces each slash in the path with "%2F"
    fun decodeWLPath() = if (wlPath.isNotEmpty()) {
        // For example, a/b/c becomes a%2Fb%2Fc; an empty path is returned unchanged.
        wlPath.replace("/", "%2F")
    } else {
        wlPath
    }

    companion object {
        const val RENROTIX = 1
        const val TOMAS = 2
        const val WILLIS = 3
        const val INRETAIL = 4
        const val SOMOSOH = 5
        const val ANTAMINA = 7
        const val PNP = 8
        const val INTERBANK = 9
        const val BIENESTAR = 10
        const val CAJACUSCO = 29
        const val ATENTOCHILE = 30
        const val CONFIANZA = 27
        const val LOCKTON = 28
        const val GABEL = 25
        const val CENCOSUD = 31
        const val PESQUERADIAMANTE = 32
        const val AJE = 33
        const val LUCKY = 34
        const val OECHSLE = 35
    }
}

// Java-style accessors that MDataInjector and MRemoteRepository call.
fun MAppInfo.getAppId() = appId
fun MAppInfo.getOwnerId() = ownerId
fun MAppInfo.getDomain() = domain
fun MAppInfo.getApiUrls() = apiUrls
fun MAppInfo.isDebug() = isDebug
