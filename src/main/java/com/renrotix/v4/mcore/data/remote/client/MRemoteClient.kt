/*
 * Shared contract for the OkHttp and Retrofit clients: callers set the token, certificate and URL,
 * then call rebuild to apply them.
 */
package com.renrotix.v4.mcore.data.remote.client

import okhttp3.Request
import okhttp3.Response

interface MRemoteClient {

    fun setUp(mApiURL: String) {

    }

    var token: String?
    var certificate: String?
    var clientUrl: String

    fun rebuild()

    fun clearToken()

    fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response

    fun <T : Any> createService(endPointClass: Class<T>): T

}

// Java-style setters that MDataInjector and MRemoteRepository call.
fun MRemoteClient.setClientUrl(url: String) { clientUrl = url }
/**
 * These only assign the property; nothing takes effect until rebuild is called.
 */
fun MRemoteClient.setToken(token: String?) { this.token = token }
fun MRemoteClient.setCertificate(certificate: String?) { this.certificate = certificate }
