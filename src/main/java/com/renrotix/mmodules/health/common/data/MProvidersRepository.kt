/*
 * Fetches one list of providers in a single request on the IO dispatcher and returns it as
 * MDataListResult, mapping each DTO to the domain MProvider. Unlike the paged repository, it fixes
 * the page to 1 and the location id to 14 instead of -1.
 */
package com.renrotix.mmodules.health.common.data

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MProvidersRepository : MBaseHealthRepository() {

    suspend fun fetchProviders(
        query: String = "-1",
        idService: Int = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
    ): MDataListResult<MProvider> = withContext(Dispatchers.IO) {
        requiredSessionParameters().apply {
            put("query", query)
            put("idlocation", "14")
            put("rate", "-1")
            put("idsuppliertype", "-1")
            put("idservice", idService.toString())
            put("sizep", "")
            put("pag", "1")
            put("lat", lat.toString())
            put("lng", lng.toString())
        }.let {
            try {
                val response = service.getProviders(it)
                val result = processDataResponse(response)
                // Success keeps the mapped rows, and Failure passes the original error through.
                // Any exception from the request or the mapping becomes a Failure instead of
                // propagating.
                when (result) {
                    is MDataListResult.Success ->
                        MDataListResult.Success(result.data.map { it.toProvider() })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }
    }
}
