/*
 * Builds OkHttp clients that share one logging interceptor, choosing between unpinned and
 * certificate-pinned variants, each with or without a bearer token header. The two unpinned
 * clients are built once and reused, while pinned ones are built anew on every create call. The
 * mutable token and certificate are checked when create runs to pick a variant, so callers set
 * them first and then call create again.
 */
package com.renrotix.v4.mcore.data.remote.client

import com.renrotix.v4.mcore.data.remote.client.MHttpClientType.BASIC
import com.renrotix.v4.mcore.data.remote.client.MHttpClientType.SECURE
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level.BODY
import okhttp3.logging.HttpLoggingInterceptor.Level.NONE

/**
 * Seconds, applied to connect, write and read timeouts on every client built here.
 */
private const val TIMEOUT = 75L

class MHttpClientFactory(
    private val domain: String,
    var certificate: String? = null,
    var token: String? = null,
    private val idDebuggable: Boolean = false
) {

    /**
     * Shared by all clients; logs full bodies only when debuggable, with the Authorization header
     * value masked in the log.
     */
    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if(idDebuggable) BODY else NONE
        redactHeader("Authorization")
    }

    /**
     * Reads token as each request passes through, not when the client is built, so a later token
     * change reaches clients that already exist.
     */
    private val authInterceptor: Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }
    private val authHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(authInterceptor)
        .connectTimeout(TIMEOUT, SECONDS)
        .writeTimeout(TIMEOUT, SECONDS)
        .readTimeout(TIMEOUT, SECONDS)
        .build()
    private val basicHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .connectTimeout(TIMEOUT, SECONDS)
        .writeTimeout(TIMEOUT, SECONDS)
        .readTimeout(TIMEOUT, SECONDS)
        .build()

    private fun basicConnection(): OkHttpClient {
        return if (token != null) authHttpClient else basicHttpClient
    }

    private fun getAuthCertHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .certificatePinner(this.getCertificatePinner())
            .addInterceptor(interceptor)
            .addInterceptor(authInterceptor)
            .connectTimeout(TIMEOUT, SECONDS)
            .writeTimeout(TIMEOUT, SECONDS)
            .readTimeout(TIMEOUT, SECONDS)
            .build()
    }

    private fun getBasicCertHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .certificatePinner(this.getCertificatePinner())
            .addInterceptor(interceptor)
            .connectTimeout(TIMEOUT, SECONDS)
            .writeTimeout(TIMEOUT, SECONDS)
            .readTimeout(TIMEOUT, SECONDS)
            .build()
    }

    /**
     * Pins the domain to the given certificate hash; from create this is reached only when
     * certificate was non-null at the check.
     */
    private fun getCertificatePinner() = CertificatePinner.Builder()
        .add(domain, certificate ?: "sha256/")
        .build()


    private fun secureConnection(): OkHttpClient {
        return if (token != null) getAuthCertHttpClient() else getBasicCertHttpClient()
    }

    /**
     * SECURE with no certificate falls back to an unpinned client, which is the authenticated one
     * if a token is set.
     */
    fun create(type: MHttpClientType = BASIC): OkHttpClient {
        return when (type) {
            BASIC -> basicHttpClient
            SECURE -> if (certificate == null) basicConnection() else secureConnection()
        }
    }

}
