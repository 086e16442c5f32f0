/*
 * Runs the profile network calls on the IO dispatcher and turns each caught exception into a
 * failure result instead of throwing it. Both methods build their request body from inherited
 * parameter helpers and call the lazily created endpoint service, then check the HTTP outcome.
 * Dependents are mapped from DTOs to MDependents, while logout returns the server message.
 */
package com.renrotix.mmodules.profile.data.model

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MProfileRepository : MRemoteRepository() {

    /**
     * Built on first use from the inherited secureRemote, and the same service is reused by later
     * calls.
     */
    private val service: MProfileEndPoints by lazy { secureRemote.createService(MProfileEndPoints::class.java) }

    suspend fun getDependent(): MDataListResult<MDependents> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.getDependent(requiredSessionParameters())
                if (response.isSuccessful) {
                    // processDataResponse decides the outcome from the body; on success each DTO
                    // is mapped to MDependents, and on failure its exception is passed on.
                    when (val result = processDataResponse(response)) {
                        is MDataListResult.Success -> {
                            MDataListResult.Success(
                                result.data.map {
                                    it.toMDependent()
                                }
                            )
                        }
                        is MDataListResult.Failure -> {
                            MDataListResult.Failure(
                                result.e
                            )
                        }
                    }
                } else {
                    // A non-2xx status gives a generic MRemoteException without reading the body.
                    MDataListResult.Failure(
                        MRemoteException()
                    )
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }
    }

    suspend fun setLogout(): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.setLogout(requiredParameters())

                if (response.isSuccessful) {
                    // isSuccessful accepts any code from 200 to 299, so a code such as 204 still
                    // ends here as an MRemoteException failure.
                    val isHTTP200 = response.code() == 200
                    if (isHTTP200) {

                        // A missing body gives a Failure with a bare Exception; otherwise the
                        // status picks success with the message (empty if null), a token-expired
                        // failure, or a plain failure carrying the message.
                        response.body()?.let { logoutResponse ->
                            when (logoutResponse.status) {
                                MResponseStatus.SUCCESS.code -> MDataResult.Success(logoutResponse.message ?: "")
                                MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(logoutResponse.message))
                                else -> MDataResult.Failure(Exception(logoutResponse.message))
                            }

                        } ?: MDataResult.Failure(Exception())
                    } else MDataResult.Failure(MRemoteException())
                } else {
                    MDataResult.Failure(MRemoteException())
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }
}
