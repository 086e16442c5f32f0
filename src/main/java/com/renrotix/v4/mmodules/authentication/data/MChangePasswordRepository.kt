/*
 * Sends password changes to the authentication service and reduces each reply to an MDataResult
 * that carries the server message on success. Both calls start from requiredParameters() inherited
 * from MRemoteRepository. They add the document number from the stored session plus the caller's
 * values, then post on the IO dispatcher through a service built lazily from secureRemote.
 * updatePasswordNew differs only by adding a verification code and using the newer endpoint.
 */
package com.renrotix.v4.mmodules.authentication.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MChangePasswordRepository : MRemoteRepository() {

    /**
     * The service is created on first use, so secureRemote is read only when a password call first
     * runs.
     */
    private val service: MAuthenticationEndPoints by lazy {
        secureRemote.createService(MAuthenticationEndPoints::class.java)
    }

    /**
     * Returns Success with the server message, or Failure for an HTTP error, a non-success status
     * or a thrown exception.
     */
    suspend fun updatePassword(password: String, email: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            // If there is no session or no docNum, toString() turns the null into the text "null",
            // which is sent as dni.
            parameters["dni"] = preferences.session()?.docNum.toString()
            parameters["password"] = password
            parameters["email"] = email
            try {
                val response = service.updatePassword(parameters)
                if (response.isSuccessful) {
                    // A 2xx code other than 200, such as 204, still ends in the MRemoteException
                    // failure below.
                    if (response.code() == 200) {
                        response.body().let {
                            // Success requires the body status to equal the SUCCESS code, so a
                            // null body fails and yields an Exception with a null message.
                            if (it?.status == MResponseStatus.SUCCESS.code) {
                                MDataResult.Success(it.message ?: "")
                            } else {
                                MDataResult.Failure(Exception(it?.message))
                            }
                        }
                    } else {
                        MDataResult.Failure(MRemoteException())
                    }
                } else {
                    MDataResult.Failure(MRemoteException())
                }
            } catch (ex: Exception) {
                MDataResult.Failure(ex)
            }
        }

    /**
     * Follows the same flow and result rules as updatePassword, adding the code parameter and
     * posting to the newer endpoint.
     */
    suspend fun updatePasswordNew(password: String, email: String, code: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            val parameters = requiredParameters()
            parameters["dni"] = preferences.session()?.docNum.toString()
            parameters["password"] = password
            parameters["email"] = email
            parameters["code"] = code
            try {
                val response = service.updatePasswordNew(parameters)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        response.body().let {
                            if (it?.status == MResponseStatus.SUCCESS.code) {
                                MDataResult.Success(it.message ?: "")
                            } else {
                                MDataResult.Failure(Exception(it?.message))
                            }
                        }
                    } else {
                        MDataResult.Failure(MRemoteException())
                    }
                } else {
                    MDataResult.Failure(MRemoteException())
                }
            } catch (ex: Exception) {
                MDataResult.Failure(ex)
            }
        }

}
