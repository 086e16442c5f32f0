/*
 * Sends blocking requests through an OkHttp client from MHttpClientFactory, and replaces that
 * client through rebuild whenever the token, certificate or base URL change.
 */
package com.renrotix.v4.mcore.data.remote.client

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MOkHttpRemoteClient(
    private val domain: String,
    private val url: String,
    private val isDebuggable: Boolean = true
) : MRemoteClient {

    override var token: String? = null
    override var certificate: String? = null
    override var clientUrl: String = url

    /**
     * Built while token and certificate are still null; rebuild copies their current values over.
     */
    private val factory = MHttpClientFactory(domain, certificate, token, isDebuggable)
    /**
     * Starts as the shared BASIC client; only rebuild switches it to the SECURE choice.
     */
    private var okHttpClient: OkHttpClient = factory.create()

    override fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response {
        // The endpoint is appended as is, so it must carry any separating slash itself; execute
        // blocks the calling thread.
        requestBuilder.url("$clientUrl$endpoint")
        val request = requestBuilder.build()
        return okHttpClient.newCall(request).execute()
    }

    override fun clearToken() {
        token = null
        rebuild()
    }

    override fun <T : Any> createService(endPointClass: Class<T>): T {
        throw NotImplementedError("Not supported yet.")
    }

    override fun rebuild() {
        factory.token = token
        factory.certificate = certificate
        okHttpClient = factory.create(MHttpClientType.SECURE)
    }

    override fun setUp(mApiURL: String) {
        super.setUp(mApiURL)
        clientUrl = mApiURL
        rebuild()
    }

}
