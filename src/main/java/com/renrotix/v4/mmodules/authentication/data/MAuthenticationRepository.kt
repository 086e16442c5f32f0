/*
 * Wraps the authentication endpoints into MDataResult values on the IO dispatcher: requesting and
 * checking verification codes, logging in by document or email, changing passwords and blocking a
 * user. Each public method builds a map of string parameters, calls the lazily created service and
 * maps the reply. The result is Success only when the HTTP call succeeds with code exactly 200 and
 * the body status equals MResponseStatus.SUCCESS.code; other codes give MRemoteException, another
 * body status gives an Exception with the server message, and anything thrown inside the try comes
 * back as Failure. The login methods then use the returned token to fetch the affiliate through
 * getAffiliate, and store the session only if that affiliate has at least one plan. One instance
 * keeps the failed-attempt state that getAccessTokenBlockUser reads and updates across calls.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Public methods are suspend functions that switch to Dispatchers.IO themselves, so callers may
 * call them from the main thread; failures come back as values and are not thrown, except for
 * errors raised before a method's try block.
 */
class MAuthenticationRepository : MRemoteRepository() {

    /**
     * Consecutive USER_UNAUTHORIZED answers for mUserDoc, as seen by this instance only; a
     * successful login for that document sets it back to 0.
     */
    private var mAttemptCounter = 0
    /**
     * Document whose failures are being counted; it stays empty until the first unauthorized
     * answer, and a successful login does not clear it.
     */
    private var mUserDoc = ""

    /**
     * Created on first access and then reused for every call on this instance, so no service is
     * built until a method actually needs one.
     */
    private val service by lazy { remote.createService(MAuthenticationEndPoints::class.java) }

    /**
     * Sends the token as a Bearer header plus the "so" value and returns null for any reply that
     * is not exactly 200 or has no body or data. It has no try of its own, so network errors
     * propagate into the caller's try block and become that caller's Failure.
     */
    private suspend fun getAffiliate(token: String): MAffiliateDTO? {
        val parameters = HashMap<String, String>()
        parameters["so"] = appInfo.os.toString()
        val response = service.getAffiliate(token = "Bearer $token", parameters = parameters)
        var affiliate: MAffiliateDTO? = null
        if (response.isSuccessful) {
            if (response.code() == 200) {
                // The cast is checked at runtime: data of another type throws ClassCastException,
                // which the calling login method turns into Failure.
                affiliate = response.body()?.data as MAffiliateDTO?
            }
        }
        return affiliate
    }

    /**
     * Success carries the server's message, or an empty string when the message is null; callers
     * get no other payload.
     */
    suspend fun generateCode(dni: String): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = requiredParameters()
        parameters["dni"] = dni
        // The parameters are built before the try, so only the request and the mapping of its
        // reply are converted into Failure.
        try {
            val response = service.generateCode(parameters = parameters)
            if (response.isSuccessful) {
                // isSuccessful accepts any 2xx code, and this check narrows it to exactly 200; for
                // example a 204 reply yields MRemoteException, not Success.
                if (response.code() == 200) {
                    val data = response.body()
                    // A null body makes data?.status null, which never equals the success code, so
                    // the result is a Failure whose exception has a null message.
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        MDataResult.Success(data = data.message ?: "")
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Same request parameters and reply mapping as generateCode, sent to the generateCodeNew
     * endpoint.
     */
    suspend fun generateCodeNew(dni: String): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = requiredParameters()
        parameters["dni"] = dni
        try {
            val response = service.generateCodeNew(parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        MDataResult.Success(data = data.message ?: "")
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Logs in by document and, on success, returns the token after saving session, token and
     * possibly the health plan. Unlike the other methods, its parameters are built here instead of
     * coming from requiredParameters, and they add the owner id, OS and the tokenFCM value as
     * "iddevice".
     */
    suspend fun getAccessToken(
        dni: String,
        password: String,
        tokenFCM: String
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = HashMap<String, String>()
        parameters["dni"] = dni
        parameters["password"] = password
        parameters["idowner"] = appInfo.ownerId.toString()
        parameters["so"] = appInfo.os.toString()
        parameters["iddevice"] = tokenFCM
        try {
            val response = service.getAccessToken(parameters = parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        // If data is null, token becomes an empty string and the affiliate lookup
                        // still runs with it; data of a type other than AuthResponse throws and
                        // ends in the catch.
                        val token = (data.data as AuthResponse?)?.token ?: ""
                        val affiliateDTO = getAffiliate(token = token)
                        // A null affiliate means the second call did not return 200 with data,
                        // which is reported as MRemoteException even though the login itself
                        // succeeded.
                        if (affiliateDTO != null) {
                            val affiliate = affiliateDTO.toMAffiliate()
                            // Nothing is written to preferences unless the affiliate has at least
                            // one plan, so a failed lookup or an empty plan list leaves any stored
                            // session as it was.
                            if (affiliate.plans.isNotEmpty()) {
                                preferences.saveSession(affiliate)
                                preferences.saveToken(token)
                                // Only a single plan is selected automatically; with two plans,
                                // for example, just the session and token are saved and the plan
                                // is left unset here.
                                if (affiliate.plans.size == 1) {
                                    preferences.saveHealthPlan(affiliate.plans.first())
                                }
                                MDataResult.Success(data = token)
                            } else {
                                MDataResult.Failure(exception = Exception("Error de sesión de usuario."))
                            }
                        } else {
                            MDataResult.Failure(exception = MRemoteException())
                        }
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Same login as getAccessToken with three changes: an empty token is rejected before the
     * affiliate lookup, isSavePlan can stop the automatic plan choice, and repeated
     * USER_UNAUTHORIZED answers for one document lead to a block request.
     */
    suspend fun getAccessTokenBlockUser(
        dni: String,
        password: String,
        tokenFCM: String,
        isSavePlan: Boolean = true
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = HashMap<String, String>()
        parameters["dni"] = dni
        parameters["password"] = password
        parameters["idowner"] = appInfo.ownerId.toString()
        parameters["so"] = appInfo.os.toString()
        parameters["iddevice"] = tokenFCM
        try {
            val response = service.getAccessToken(parameters = parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        val token = (data.data as AuthResponse?)?.token ?: ""
                        // An empty token gives MTokenRemoteException and skips getAffiliate, so no
                        // request is sent with a bare "Bearer " header.
                        if (token.isNotEmpty()) {
                            val affiliateDTO = getAffiliate(token = token)
                            if (affiliateDTO != null) {
                                val affiliate = affiliateDTO.toMAffiliate()
                                if (affiliate.plans.isNotEmpty()) {
                                    preferences.saveSession(affiliate)
                                    preferences.saveToken(token)
                                    // The counter is reset only when the successful document is
                                    // the tracked one; a success for another document leaves the
                                    // count for mUserDoc unchanged.
                                    if (mUserDoc == dni) mAttemptCounter = 0
                                    // With isSavePlan false a lone plan is not stored, so the
                                    // caller remains responsible for choosing the plan.
                                    if (isSavePlan && affiliate.plans.size == 1) {
                                        preferences.saveHealthPlan(affiliate.plans.first())
                                    }
                                    MDataResult.Success(data = token)
                                } else {
                                    MDataResult.Failure(
                                        exception = Exception(
                                            "Error de sesión de usuario."
                                        )
                                    )
                                }
                            } else {
                                MDataResult.Failure(exception = MRemoteException())
                            }
                        } else {
                            MDataResult.Failure(exception = MTokenRemoteException())
                        }
                    } else if (data?.status == MResponseStatus.USER_UNAUTHORIZED.code) {
                        // Count consecutive failed attempts for the same document; block it at three
                        if (mUserDoc.isEmpty()) {
                            // Adopting the document first makes the next check count this answer
                            // as attempt 1 and not as a switch of document.
                            mUserDoc = dni
                        }
                        // Trace: A fails giving count 1, A fails again giving 2, B fails so the
                        // count becomes 1 for B, then A fails and the count becomes 1 for A; only
                        // uninterrupted runs for one document reach three.
                        if (mUserDoc == dni) {
                            mAttemptCounter++
                        } else {
                            // A different document replaces the tracked one and restarts the count
                            // at 1.
                            mAttemptCounter = 1
                            mUserDoc = dni
                        }

                        // The counter is not reset after the block request, so every further
                        // unauthorized answer for the same document, such as a fourth or fifth,
                        // sends another block request until a successful login for it.
                        if (mAttemptCounter >= 3) {
                            // These locals shadow the login parameters and response; the block
                            // request uses only requiredParameters and the document, never the
                            // password.
                            val parameters = requiredParameters()
                            parameters["dni"] = dni
                            val response = service.sendBlockUser(parameters)
                            if (response.isSuccessful) {
                                if (response.code() == 200) {
                                    val mObjectResponse = response.body()
                                    if (mObjectResponse?.status == MResponseStatus.SUCCESS.code) {
                                        // A successful block returns Success carrying the server's
                                        // message, not a token, so the Success type alone does not
                                        // tell a caller that the login went through.
                                        MDataResult.Success(
                                            data = mObjectResponse.message ?: ""
                                        )
                                    } else {
                                        MDataResult.Failure(
                                            exception = Exception(
                                                mObjectResponse?.message
                                            )
                                        )
                                    }
                                } else {
                                    MDataResult.Failure(exception = MRemoteException())
                                }
                            } else {
                                MDataResult.Failure(exception = MRemoteException())
                            }
                        } else {
                            // data is known to be non-null here because its status matched a code;
                            // below three attempts the failure simply carries the server message.
                            MDataResult.Failure(exception = Exception(data.message))
                        }
                    } else {
                        // Any other status leaves the counter and the tracked document untouched.
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Sends the email in place of the document to the same getAccessToken endpoint; there is no
     * attempt counting and no empty-token check, so an empty token still reaches getAffiliate.
     */
    suspend fun getAccessTokenByEmail(
        email: String,
        password: String,
        tokenFCM: String,
        isSavePlan: Boolean = true
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = HashMap<String, String>()
        parameters["email"] = email
        parameters["password"] = password
        parameters["idowner"] = appInfo.ownerId.toString()
        parameters["so"] = appInfo.os.toString()
        parameters["iddevice"] = tokenFCM
        try {
            val response = service.getAccessToken(parameters = parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        val token = (data.data as AuthResponse?)?.token ?: ""
                        val affiliateDTO = getAffiliate(token = token)
                        if (affiliateDTO != null) {
                            val affiliate = affiliateDTO.toMAffiliate()
                            if (affiliate.plans.isNotEmpty()) {
                                preferences.saveSession(affiliate)
                                preferences.saveToken(token)
                                if (isSavePlan && affiliate.plans.size == 1) {
                                    preferences.saveHealthPlan(affiliate.plans.first())
                                }
                                MDataResult.Success(data = token)
                            } else {
                                MDataResult.Failure(exception = Exception("Error de sesión de usuario."))
                            }
                        } else {
                            MDataResult.Failure(exception = MRemoteException())
                        }
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Stores the result in the separate invited slots of preferences, so the main session, token
     * and plan are not overwritten.
     */
    suspend fun getAccessTokenInvited(
        dni: String,
        password: String,
        tokenFCM: String
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = HashMap<String, String>()
        parameters["dni"] = dni
        parameters["password"] = password
        parameters["idowner"] = appInfo.ownerId.toString()
        parameters["so"] = appInfo.os.toString()
        parameters["iddevice"] = tokenFCM
        try {
            val response = service.getAccessToken(parameters = parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        val token = (data.data as AuthResponse?)?.token ?: ""
                        val affiliateDTO = getAffiliate(token = token)
                        if (affiliateDTO != null) {
                            val affiliate = affiliateDTO.toMAffiliate()
                            if (affiliate.plans.isNotEmpty()) {
                                preferences.saveSessionInvited(affiliate)
                                preferences.saveTokenInvited(token)
                                // The first plan is always stored as the invited plan, whatever
                                // the count; with three plans, for example, plans[0] is chosen.
                                preferences.saveHealthPlanInvited(affiliate.plans.first())
                                MDataResult.Success(data = token)
                            } else {
                                MDataResult.Failure(exception = Exception("Error de sesión de usuario."))
                            }
                        } else {
                            MDataResult.Failure(exception = MRemoteException())
                        }
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Calls the same endpoint with the same parameters that getAccessTokenBlockUser uses after
     * three failures, but it does not read or change the attempt counter.
     */
    suspend fun sendBlockUser(dni: String): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = requiredParameters()
        parameters["dni"] = dni
        try {
            val response = service.sendBlockUser(parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        MDataResult.Success(data = data.message ?: "")
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Changes the password for a document without a verification code; the mapping of the reply
     * matches generateCode.
     */
    suspend fun updatePassword(dni: String, password: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            parameters["dni"] = dni
            parameters["password"] = password
            // The email is always sent as an empty string, so the document alone identifies the
            // account.
            parameters["email"] = ""
            try {
                val response = service.updatePassword(parameters = parameters)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(data = data.message ?: "")
                        } else {
                            MDataResult.Failure(exception = Exception(data?.message))
                        }
                    } else {
                        MDataResult.Failure(exception = MRemoteException())
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } catch (ex: Exception) {
                MDataResult.Failure(exception = ex)
            }
        }

    /**
     * Same as updatePassword but also sends the verification code and calls the updatePasswordNew
     * endpoint.
     */
    suspend fun updatePasswordNew(
        dni: String,
        password: String,
        code: String
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        val parameters = requiredParameters()
        parameters["dni"] = dni
        parameters["password"] = password
        parameters["email"] = ""
        parameters["code"] = code
        try {
            val response = service.updatePasswordNew(parameters = parameters)
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    val data = response.body()
                    if (data?.status == MResponseStatus.SUCCESS.code) {
                        MDataResult.Success(data = data.message ?: "")
                    } else {
                        MDataResult.Failure(exception = Exception(data?.message))
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } else {
                MDataResult.Failure(exception = MRemoteException())
            }
        } catch (ex: Exception) {
            MDataResult.Failure(exception = ex)
        }
    }

    /**
     * Checks a code for a document; Success means the server accepted it and carries only the
     * server's message.
     */
    suspend fun validateCode(dni: String, code: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            parameters["dni"] = dni
            parameters["code"] = code
            try {
                val response = service.validateCode(parameters = parameters)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(data = data.message ?: "")
                        } else {
                            MDataResult.Failure(exception = Exception(data?.message))
                        }
                    } else {
                        MDataResult.Failure(exception = MRemoteException())
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } catch (ex: Exception) {
                MDataResult.Failure(exception = ex)
            }
        }

    /**
     * Same parameters and reply mapping as validateCode, sent to the validateCodeNew endpoint.
     */
    suspend fun validateCodeNew(dni: String, code: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            parameters["dni"] = dni
            parameters["code"] = code
            try {
                val response = service.validateCodeNew(parameters = parameters)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data?.status == MResponseStatus.SUCCESS.code) {
                            MDataResult.Success(data = data.message ?: "")
                        } else {
                            MDataResult.Failure(exception = Exception(data?.message))
                        }
                    } else {
                        MDataResult.Failure(exception = MRemoteException())
                    }
                } else {
                    MDataResult.Failure(exception = MRemoteException())
                }
            } catch (ex: Exception) {
                MDataResult.Failure(exception = ex)
            }
        }
}
