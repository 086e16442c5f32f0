/*
 * Fetches the specialty list on the IO dispatcher, sending only the session parameters, and
 * returns it as MDataListResult with each DTO converted to MSpecialty.
 */
package com.renrotix.mmodules.health.common.data

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MSpecialty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MSpecialtiesRepository : MBaseHealthRepository() {

    suspend fun fetchSpecialties(): MDataListResult<MSpecialty> = withContext(Dispatchers.IO) {
        requiredSessionParameters().let {
            try {
                val response = service.getSpecialties(it)
                val result = processDataResponse(response)
                // Failures from processDataResponse are rewrapped unchanged, and any thrown
                // exception, from the request or the mapping, becomes a Failure.
                when (result) {
                    is MDataListResult.Success ->
                        MDataListResult.Success(result.data.map { it.toSpecialty() })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }
    }
}
