/*
 * Supplies Retrofit services built on an OkHttp client from MHttpClientFactory, with Moshi for
 * JSON and RxJava2 call adapters. One builder is kept and reconfigured on each rebuild, so
 * property changes apply only after rebuild.
 */
package com.renrotix.v4.mcore.data.remote.client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class MRetrofitRemoteClient(
    private val domain: String,
    private val url: String,
    private val isDebuggable: Boolean = true
) : MRemoteClient {

    override var token: String? = null
    override var certificate: String? = null
    override var clientUrl: String = url

    /**
     * Receives a null token and certificate here; rebuild passes the current values.
     */
    private val factory = MHttpClientFactory(domain, certificate, token, isDebuggable)
    private val moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(clientUrl)
    /**
     * The first client is the shared BASIC one, with no token or pinning.
     */
    private var retrofit: Retrofit = retrofitBuilder.client(factory.create()).build()

    override fun buildRequest(requestBuilder: Request.Builder, endpoint: String): Response {
        throw NotImplementedError("Not supported yet.")
    }

    override fun clearToken() {
        token = null
        rebuild()
    }

    /**
     * Services keep the Retrofit they came from, so ones created before a rebuild keep the old
     * client and base URL.
     */
    override fun <T : Any> createService(endPointClass: Class<T>): T = retrofit.create(endPointClass)

    override fun rebuild() {
        factory.token = token
        factory.certificate = certificate
        // Retrofit rejects a base URL whose path does not end in a slash, so clientUrl must end
        // with one.
        retrofitBuilder.baseUrl(clientUrl)
        retrofit = retrofitBuilder.client(factory.create(MHttpClientType.SECURE)).build()
    }

    override fun setUp(mApiURL: String) {
        super.setUp(mApiURL)
        clientUrl = mApiURL
        rebuild()
    }

}
