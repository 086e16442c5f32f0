/*
 * Fetches and updates affiliate data remotely. Each method switches to Dispatchers.IO, builds a
 * parameter map, calls one method of the lazily created CCommonEndPoint service and turns the
 * reply into an MDataResult. Every reply is checked in the same order. A response that is not
 * successful, or has any HTTP code but 200, gives Failure(MRemoteException). A body status of
 * SUCCESS gives Success, TOKEN_EXPIRED gives Failure(MTokenRemoteException), and any other or
 * missing status gives Failure(Exception) with the body message. Exceptions thrown inside the IO
 * block are caught and returned as Failure, not rethrown, and updateInfo chains an update with an
 * affiliate fetch.
 */
package h.d.a.b.a.c.affiliate

import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.CCommonEndPoint
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateDTO
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateRepositoryContract
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method is a suspend function that does its request work inside
 * withContext(Dispatchers.IO), so the calling dispatcher is not used for the network call.
 */
class AffiliateRepository : MRemoteRepository(), CCAffiliateRepositoryContract {

    /**
     * The service is built on the first access to endPoint.value, not when the repository is
     * constructed; Kotlin's default lazy is synchronized, so concurrent first calls still create
     * it only once.
     */
    private val endPoint: Lazy<CCommonEndPoint> = lazy {
        wlSecureRemote.createService(CCommonEndPoint::class.java)
    }

    //Actualiza y obtiene información del afiliado
    override suspend fun updateInfo(
        filename: String,
        base64 : String
    ): MDataResult<String> {
        // Step one sends the photo update exactly as getUpdateAffiliate does, and its result
        // decides below whether the affiliate is reloaded.
        val updated =  withContext(Dispatchers.IO) {
            try {

                val parameters = mutableMapOf<String, Any>()
                // Session parameters are copied in first, so the "photo" entry added afterwards
                // replaces any value they already hold under that key.
                parameters.putAll(requiredSessionParameters())

                val params = HashMap<String, String>()
                // An empty base64 blanks the filename too: filename "a.jpg" with base64 "" is sent
                // with both fields empty, so a name is never sent without image data.
                if (base64.isNotEmpty()) {
                    params["filename"] = filename
                    params["base64"] = base64
                } else {
                    params["filename"] = ""
                    params["base64"] = ""
                }

                // The photo fields travel as a nested map under a single key, not as top-level
                // parameters.
                parameters["photo"] = params

                val response = endPoint.value.getUpdateAffiliate(parameters)
                when {
                    !response.isSuccessful -> MDataResult.Failure(MRemoteException())

                    // Any code but 200 fails even when isSuccessful is true, and this branch
                    // yields a plain MRemoteException that carries no body message.
                    response.code() != 200 -> MDataResult.Failure(MRemoteException())

                    else -> {
                        val responseDTO = response.body()
                        val status = responseDTO?.status

                        when {
                            // A null status, which includes a missing body, and any unknown status
                            // both produce a generic Exception with the body message; that message
                            // is null when there is no body. Only TOKEN_EXPIRED maps to
                            // MTokenRemoteException.
                            status == null || status != MResponseStatus.SUCCESS.code ->
                                if (status == null || status != MResponseStatus.TOKEN_EXPIRED.code)
                                    MDataResult.Failure(Exception(responseDTO?.message))
                                else
                                    MDataResult.Failure(MTokenRemoteException(responseDTO.message))

                            else -> MDataResult.Success(responseDTO.message ?: "")
                        }
                    }
                }

            } catch (e: Exception) {
                // The failure is printed here as well as returned; the fetch stage below returns
                // its failures without printing them.
                e.printStackTrace()
                MDataResult.Failure(e)
            }
        }

        // The reload runs only after a successful update; an update failure is returned unchanged
        // and no fetch request is sent.
        return when(updated) {
            is MDataResult.Success -> {
                // This block repeats getInfo, including passing the loaded affiliate to
                // preferences, so that write happens right after a successful update.
                withContext(Dispatchers.IO) {
                    try {
                        val parameters = requiredSessionParameters()
                        val response = endPoint.value.getAffiliateInfo(parameters)
                        when {
                            !response.isSuccessful -> MDataResult.Failure(MRemoteException())

                            response.code() != 200 -> MDataResult.Failure(MRemoteException())

                            else -> {
                                val responseDTO = response.body()
                                val status = responseDTO?.status

                                when {
                                    status == null || status != MResponseStatus.SUCCESS.code ->
                                        if (status == null || status != MResponseStatus.TOKEN_EXPIRED.code)
                                            MDataResult.Failure(
                                                Exception(
                                                    responseDTO?.message
                                                )
                                            )
                                        else
                                            MDataResult.Failure(MTokenRemoteException(responseDTO.message))

                                    else -> {
                                        // Null data still counts as success: a default
                                        // CCAffiliateDTO is converted in its place. Data of
                                        // another type throws ClassCastException, which the catch
                                        // below turns into Failure.
                                        val affiliate = ((responseDTO.data as CCAffiliateDTO?)
                                            ?: CCAffiliateDTO()).toAffiliate()
                                        //Guardar el afiliado en las preferencias
                                        preferences.saveDynamicProperty(CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key, affiliate)
                                        // The mapping after this block drops this affiliate and
                                        // returns the update's message instead; the caller learns
                                        // only whether the fetch worked.
                                        MDataResult.Success(affiliate)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A fetch failure makes the whole call fail, even though the server has
                        // already accepted the update.
                        MDataResult.Failure(e)
                    }
                }.let { result ->
                    when(result) {
                        is MDataResult.Success -> MDataResult.Success(updated.data)
                        is MDataResult.Failure -> MDataResult.Failure(result.e)
                    }
                }
            }

            is MDataResult.Failure -> MDataResult.Failure(updated.e)
        }
    }

    /**
     * Sends the same request and makes the same preferences write as the reload step of
     * updateInfo, but returns the affiliate itself.
     */
    override suspend fun getInfo(): MDataResult<CCAffiliate> {
        return withContext(Dispatchers.IO) {
            try {
                val parameters = requiredSessionParameters()
                val response = endPoint.value.getAffiliateInfo(parameters)
                when {
                    !response.isSuccessful -> MDataResult.Failure(MRemoteException())

                    response.code() != 200 -> MDataResult.Failure(MRemoteException())

                    else -> {
                        val responseDTO = response.body()
                        val status = responseDTO?.status

                        when {
                            status == null || status != MResponseStatus.SUCCESS.code ->
                                if (status == null || status != MResponseStatus.TOKEN_EXPIRED.code)
                                    MDataResult.Failure(
                                        Exception(
                                            responseDTO?.message
                                        )
                                    )
                                else
                                    MDataResult.Failure(MTokenRemoteException(responseDTO.message))

                            else -> {
                                // As in updateInfo, null data gives Success with an affiliate
                                // built from a default DTO.
                                val affiliate = ((responseDTO.data as CCAffiliateDTO?)
                                    ?: CCAffiliateDTO()).toAffiliate()
                                //Guardar el afiliado en las preferencias
                                preferences.saveDynamicProperty(CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key, affiliate)
                                MDataResult.Success(affiliate)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Performs only the update step of updateInfo. On success it returns the body message, or ""
     * when that message is null, and it neither reloads nor stores the affiliate.
     */
    override suspend fun getUpdateAffiliate(filename: String, base64: String): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                val parameters = mutableMapOf<String, Any>()
                parameters.putAll(requiredSessionParameters())

                val params = HashMap<String, String>()
                if (base64.isNotEmpty()) {
                    params["filename"] = filename
                    params["base64"] = base64
                } else {
                    params["filename"] = ""
                    params["base64"] = ""
                }

                parameters["photo"] = params

                val response = endPoint.value.getUpdateAffiliate(parameters)
                when {
                    !response.isSuccessful -> MDataResult.Failure(MRemoteException())

                    response.code() != 200 -> MDataResult.Failure(MRemoteException())

                    else -> {
                        val responseDTO = response.body()
                        val status = responseDTO?.status

                        when {
                            status == null || status != MResponseStatus.SUCCESS.code ->
                                if (status == null || status != MResponseStatus.TOKEN_EXPIRED.code)
                                    MDataResult.Failure(Exception(responseDTO?.message))
                                else
                                    MDataResult.Failure(MTokenRemoteException(responseDTO.message))

                            else -> MDataResult.Success(responseDTO.message ?: "")
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                MDataResult.Failure(e)
            }
        }
    }

    /**
     * Builds its request from requiredParameters() alone, where the other three methods use
     * requiredSessionParameters(), and adds no fields of its own.
     */
    override suspend fun sentTerm(): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {

                val response = endPoint.value.sentTerm(requiredParameters())
                when {
                    !response.isSuccessful -> MDataResult.Failure(MRemoteException())

                    response.code() != 200 -> MDataResult.Failure(MRemoteException())

                    else -> {
                        val arrayDTO = response.body()
                        val status = arrayDTO?.status

                        when {
                            // Uses the same status mapping as the other calls; on success the
                            // result is the body message, or "" if it is null.
                            status == null || status != MResponseStatus.SUCCESS.code ->
                                if (status == null || status != MResponseStatus.TOKEN_EXPIRED.code)
                                    MDataResult.Failure(Exception(arrayDTO?.message))
                                else
                                    MDataResult.Failure(MTokenRemoteException(arrayDTO.message))


                            else -> MDataResult.Success(arrayDTO.message ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }

}
