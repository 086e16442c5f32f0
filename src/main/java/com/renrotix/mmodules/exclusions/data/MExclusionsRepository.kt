/*
 * Fetches exclusions from a remote service on the IO dispatcher and returns them as a list result
 * of domain objects. The service is created lazily from secureRemote on first use. Each call sends
 * requiredSessionParameters, and any thrown exception becomes a Failure instead of propagating to
 * the caller.
 */
package com.renrotix.mmodules.exclusions.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MExclusionsRepository : MRemoteRepository() {
    private val service: MExclusionsEndPoints by lazy {
        secureRemote.createService(MExclusionsEndPoints::class.java)
    }

    suspend fun fetchExclusions(): MDataListResult<MExclusion> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.getExclusions(requiredSessionParameters())
                // A failure from processDataResponse is rewrapped with the same exception, so
                // callers get the same result type as for a thrown error.
                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        val remoteData = result.data.map { it.toExclusion() }
                        return@withContext MDataListResult.Success(remoteData)
                    }
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }
    }

}
