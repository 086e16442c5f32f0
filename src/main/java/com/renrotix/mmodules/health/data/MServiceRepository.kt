/*
 * Loads the service list from a remote endpoint and returns it as domain services inside a list
 * result. fetchServices sends the required session parameters and passes the raw response to
 * processDataResponse. On success, each DTO is converted through toMService; on failure, the
 * original exception is kept.
 */
package com.renrotix.mmodules.health.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MServiceRepository : MRemoteRepository() {
    /**
     * Built from secureRemote on first access, then reused for later calls.
     */
    private val service: MServiceEndPoints by lazy {
        secureRemote.createService(MServiceEndPoints::class.java)
    }

    /**
     * Fetches the service list on the IO dispatcher and maps it to domain services;
     * any exception is returned as a failure.
     */
    suspend fun fetchServices(): MDataListResult<MService> = withContext(Dispatchers.IO) {
        try {
            val response = service.getServices(requiredSessionParameters())
            when (val result = processDataResponse(response)) {
                is MDataListResult.Success ->
                    MDataListResult.Success(result.data.map { it.toMService() })
                is MDataListResult.Failure -> MDataListResult.Failure(result.e)
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }
}
