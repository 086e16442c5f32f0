/*
 * Sends a JSON POST to a server path and turns the reply into an MDataResult. The body holds the
 * session parameters plus a functionality id. The constructor picks the base URL once. getDataJson
 * does all its work on the IO dispatcher and parses the reply with a Moshi adapter for the
 * response class the caller passes in. It then sorts the outcome first by HTTP status and then by
 * the status field inside the payload. Exceptions raised inside the block come back as a Failure
 * instead of being thrown.
 */
package com.renrotix.v4.mcore.data.common

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnAuthorizedRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnKnownRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MJsonRepository(wlPath: String = "") : MRemoteRepository() {

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val mediaType:MediaType by lazy {
        "application/json; charset=utf-8".toMediaType()
    }

    init {
        // An empty wlPath falls back to the app's configured server path; any non-empty value, for
        // example a different host, replaces it for this instance.
        urlExternal = if (wlPath.isEmpty()) MDataInjector.mAppInfo.serverPath else wlPath
    }


    suspend fun getDataJson(
        functionalityId: Long,
        path: String,
        classType: Class<out MResponse>
    ): MDataResult<MResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val map = requiredSessionParameters()
                // The session map is mutable, so the id is added to it as a string, for example 42
                // becomes "42", and it replaces any entry with the same key.
                map["idfunctionality"] = functionalityId.toString()
                val json = JSONObject(map.toMap())
                val body = json.toString().toRequestBody(mediaType)
                val builder = Request.Builder()
                builder.post(body)
                val adapter = moshi.adapter(classType)
                val response = okHttpSecureRemote.buildRequest(builder, path)
                // The body can be read only once, so it is kept in a local value and reused for
                // logging and parsing. A null body becomes an empty string, and Moshi throws on
                // empty input, which ends in the catch block.
                val bodyResponse = response.body?.string()
                log.d("body : $bodyResponse")
                // Parsing happens before the success check, so an error reply can still supply a
                // message.
                val dataResponse = adapter.fromJson(bodyResponse ?: "")
                if (response.isSuccessful) {
                    when {
                        // Only a 200 with a parsed payload reaches the payload status check.
                        // Another 2xx code such as 204, or a body that parsed to null, becomes an
                        // unknown failure.
                        response.code == 200 && dataResponse != null -> {
                            // Status codes reported by the server inside the response payload
                            when (dataResponse.status) {
                                // Payload status 100 maps to unknown, 101 to unauthorized and 401
                                // to a token error. Any other value, such as 0 or 200, is treated
                                // as success.
                                100 -> MDataResult.Failure(
                                    MUnKnownRemoteException(
                                        dataResponse.message
                                    )
                                )
                                101 -> MDataResult.Failure(
                                    MUnAuthorizedRemoteException(
                                        dataResponse.message
                                    )
                                )
                                401 -> MDataResult.Failure(
                                    MTokenRemoteException(dataResponse.message)
                                )
                                else -> MDataResult.Success(dataResponse)
                            }
                        }
                        else -> MDataResult.Failure(MUnKnownRemoteException(dataResponse?.message))
                    }

                } else {
                    // For non-2xx codes the message comes from the parsed body and is null if
                    // nothing parsed.
                    MDataResult.Failure(Exception(dataResponse?.message))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                MDataResult.Failure(e)
            }
        }
    }
}
