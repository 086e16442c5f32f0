/*
 * Fetches the provider locations of one location type under a parent id and returns them as a list
 * result. The work runs on the IO dispatcher: session parameters are extended with the type and
 * parent, the service is called, and each item of a successful response is converted to
 * MProviderLocation.
 */
package com.renrotix.mmodules.health.common.data

import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MProviderLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MLocationRepository : MBaseHealthRepository() {

    suspend fun fetchLocations(
        type: MLocationType,
        parentId: Int
    ): MDataListResult<MProviderLocation> = withContext(Dispatchers.IO) {
        val params = requiredSessionParameters()
        // The enum's own type value is sent, not its name.
        params["type"] = type.type.toString()
        params["idparent"] = parentId.toString()
        try {
            val response = service.getLocation(params)

            when (val result = response.processDataResponse()) {
                is MDataListResult.Success -> {
                    val modules = result.data.map { it.toProviderLocation() }
                    MDataListResult.Success(modules)
                }
                is MDataListResult.Failure -> {
                    // Rebuilt rather than returned as is, because the result must carry
                    // MProviderLocation instead of the response's item type.
                    MDataListResult.Failure(result.e)
                }
            }
        } catch (e: Exception) {
            // Any exception from the request, response processing or mapping is returned as a
            // Failure instead of being thrown to the caller.
            MDataListResult.Failure(e)
        }
    }
}
