/*
 * Fetches affiliate info from a remote service and sends affiliate profile updates, each update
 * carrying an image map and a cell phone value merged with the session parameters. Each network
 * call runs on the IO dispatcher and maps the HTTP reply to MDataResult. A call succeeds only when
 * the response is successful, its code is 200 and the body status equals the SUCCESS code. A
 * TOKEN_EXPIRED status becomes MTokenRemoteException, and any other outcome becomes a failure. The
 * updateImageAndInfo overloads chain an update with a getInfo refresh, and getInfo stores the
 * fetched info in preferences.
 */
package com.renrotix.mmodules.maffiliate.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.mEncodeBase64
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.domain.MAffiliateInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MAffiliateExternalRepository(
    urlBase: String = ""
) : MRemoteRepository() {

    /**
     * Runs at construction, before the lazy service below can be built on its first use.
     */
    init {
        // An empty urlBase, which is the default, falls back to the configured wlAdminURL.
        urlExternal = urlBase.ifEmpty { appInfo.apiUrls.wlAdminURL }
    }

    /**
     * Built once on first access, so creating the repository makes no service object until a
     * request is made.
     */
    private val service: MAffiliateEndPoints by lazy {
        secureRemoteExternal.createService(MAffiliateEndPoints::class.java)
    }

    /**
     * Builds the image map from content that is already encoded. Both entries are filled only when
     * the name and the content are both non-null. Otherwise both become empty strings, so a name
     * with null content yields filename "" and base64 "".
     */
    private fun fileEncodedAttach(fileName: String?, fileEncoded: String?): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            if (fileName != null && fileEncoded != null) {
                this[MAffiliateExternalRepository.FILE_NAME_KEY] = fileName
                this[MAffiliateExternalRepository.BASE64_KEY] = fileEncoded
            } else {
                this[MAffiliateExternalRepository.FILE_NAME_KEY] = ""
                this[MAffiliateExternalRepository.BASE64_KEY] = ""
            }
        }
    }

    /**
     * Encodes the file with mEncodeBase64 using its absolute path. A null file gives an empty name
     * and empty base64, and the base64 key is written in both cases.
     */
    private fun mFileAttach(file: File?): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            var fileEncoded = ""
            if (file != null) {
                this[MAffiliateExternalRepository.FILE_NAME_KEY] = file.name
                fileEncoded = file.mEncodeBase64(file.absolutePath)
            } else {
                this[MAffiliateExternalRepository.FILE_NAME_KEY] = ""
            }
            this[MAffiliateExternalRepository.BASE64_KEY] = fileEncoded
        }
    }

    /**
     * Shared response mapping for the encoded-content update. It does not switch dispatcher
     * itself, since its caller already runs on IO. Any exception from the call is printed and
     * returned as a Failure.
     */
    private suspend fun processService(parameterMap: Map<String, Any?>): MDataResult<String> {
        return try {
            val response = service.getUpdateAffiliate(parameterMap)
            if (response.isSuccessful) {
                // isSuccessful accepts any 2xx code, but only 200 reads the body, so a 204 reply
                // still ends as MRemoteException.
                when (response.code()) {
                    200 -> {
                        val result = response.body()
                        // A null body gives a null status, which falls through to the else branch
                        // with a null message.
                        when (result?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                // A missing message becomes an empty success string.
                                MDataResult.Success(result.message ?: "")
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(result.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(result?.message))
                            }
                        }
                    }

                    else -> {
                        MDataResult.Failure(MRemoteException())
                    }
                }
            } else {
                MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MDataResult.Failure(e)
        }
    }

    /**
     * Keys of the request map. The image key holds the nested filename and base64 map, and the cel
     * key holds the phone value.
     */
    private companion object {
        const val FILE_NAME_KEY = "filename"
        const val BASE64_KEY = "base64"
        const val IMAGE_KEY = "image"
        const val CEL_KEY = "cel"
    }

    /**
     * Requests the affiliate info using only the session parameters, with the same status mapping
     * as the updates.
     */
    suspend fun getInfo(): MDataResult<MAffiliateInfo> = withContext(Dispatchers.IO) {
        try {
            val response = service.getAffiliateInfo(requiredSessionParameters())
            if (response.isSuccessful) {
                when (response.code()) {
                    200 -> {
                        val result = response.body()
                        when (result?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                // Missing data is replaced by a default DTO, so a SUCCESS status
                                // with no data still saves and returns a default-built info.
                                val dto = result.data ?: MAffiliateInfoDTO()
                                val domain = dto.toAffiliateInfo()
                                // The info is saved to preferences before Success is returned, so
                                // callers see the stored value afterwards.
                                preferences.saveUserInfo(domain)
                                MDataResult.Success(domain)
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(result.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(result?.message))
                            }
                        }
                    }

                    else -> {
                        MDataResult.Failure(MRemoteException())
                    }
                }
            } else {
                MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    /**
     * Update from a File. The response mapping is done inline here rather than through
     * processService.
     */
    suspend fun getUpdateAffiliate(
        file: File?,
        cellPhone: String? = ""
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            // Session parameters are added first, so the image and cel entries written next
            // replace any session entries with the same keys.
            val parameterMap: MutableMap<String, Any?> = mutableMapOf()
            parameterMap.putAll(requiredSessionParameters())
            parameterMap[MAffiliateExternalRepository.IMAGE_KEY] = mFileAttach(file)
            // A null cellPhone is stored as a null value under the cel key.
            parameterMap[MAffiliateExternalRepository.CEL_KEY] = cellPhone
            val response = service.getUpdateAffiliate(parameterMap)

            if (response.isSuccessful) {
                when (response.code()) {
                    200 -> {
                        val result = response.body()
                        when (result?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                MDataResult.Success(result.message ?: "")
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(result.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(result?.message))
                            }
                        }
                    }

                    else -> {
                        MDataResult.Failure(MRemoteException())
                    }
                }
            } else {
                MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MDataResult.Failure(e)
        }
    }

    /**
     * Update from a name and content that are already encoded. The response mapping is delegated
     * to processService.
     */
    suspend fun getUpdateAffiliate(
        fileName: String?,
        fileEncoded: String?,
        cellPhone: String?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameterMap: MutableMap<String, Any?> = mutableMapOf()
        parameterMap.putAll(requiredSessionParameters())
        parameterMap[IMAGE_KEY] = fileEncodedAttach(fileName, fileEncoded)
        parameterMap[CEL_KEY] = cellPhone

        processService(parameterMap)
    }

    /**
     * Runs the update, then getInfo only if the update succeeded. If getInfo fails, its error
     * replaces the update's success. The returned data is always the update's message, never the
     * info.
     */
    suspend fun updateImageAndInfo(
        file: File?,
        cellPhone: String? = ""
    ): MDataResult<String> {
        val response = getUpdateAffiliate(file, cellPhone)
        return when (response) {
            is MDataResult.Success -> {
                when (val responseInfo = getInfo()) {
                    is MDataResult.Success -> {
                        MDataResult.Success(response.data)
                    }

                    is MDataResult.Failure -> {
                        MDataResult.Failure(responseInfo.e)
                    }
                }
            }

            is MDataResult.Failure -> {
                MDataResult.Failure(response.e)
            }
        }
    }

    /**
     * Same flow as the File overload, wrapped in the IO dispatcher, which each inner call also
     * uses.
     */
    suspend fun updateImageAndInfo(
        fileName: String?,
        fileEncoded: String?,
        cellPhone: String?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val response = getUpdateAffiliate(fileName, fileEncoded, cellPhone)
        when (response) {
            is MDataResult.Success -> {
                when (val responseInfo = getInfo()) {
                    is MDataResult.Success -> {
                        MDataResult.Success(response.data)
                    }

                    is MDataResult.Failure -> {
                        MDataResult.Failure(responseInfo.e)
                    }
                }
            }

            is MDataResult.Failure -> {
                MDataResult.Failure(response.e)
            }
        }
    }

}
