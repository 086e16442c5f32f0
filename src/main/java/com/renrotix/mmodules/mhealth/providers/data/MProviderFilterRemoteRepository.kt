/*
 * Loads the provider filter options (locations, provider types and services) from
 * MProviderEndPoints and converts them to domain lists. Each fetch switches to Dispatchers.IO and
 * starts from requiredSessionParameters. It maps a Success response item by item and passes a
 * Failure's exception into a new result of the domain type. Exceptions caught in the try are
 * returned as Failure instead of being thrown to the caller.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MProviderType
import com.renrotix.v4.mcore.domain.MService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MProviderFilterRemoteRepository : MRemoteRepository(), MProviderFilterRepository {

    /**
     * The endpoint service is created from secureRemote once, on the first fetch that uses it.
     */
    private val service: MProviderEndPoints by lazy {
        secureRemote.createService(MProviderEndPoints::class.java)
    }

    override suspend fun fetchLocations(
        type: MLocationType,
        parentId: Int
    ): MDataListResult<MProviderLocation> =
        withContext(Dispatchers.IO) {
            val typeValue = type.type.toString()
            // The session parameters gain "type" and "idparent". For example, a parentId of 5 is
            // sent as "5".
            val params = requiredSessionParameters().apply {
                put("type", typeValue)
                put("idparent",parentId.toString())
            }
            log.d("type  $typeValue")

            try {
                // processDataResponse turns the raw response into a Success or a Failure. Only a
                // Success is mapped to MProviderLocation.
                when (val response = service.getProviderLocation(params).processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(response.data.map { it.toProviderLocation() })
                    }

                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(response.e)
                    }
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)

            }
        }

    override suspend fun fetchProviderType(): MDataListResult<MProviderType> =
        withContext(Dispatchers.IO) {
            // Here the parameters are built before the try, so an exception from
            // requiredSessionParameters is not turned into a Failure.
            val params = requiredSessionParameters()

            try {
                when (val response = service.getProviderType(params).processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(response.data.map { it.toProviderType() })
                    }

                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(response.e)
                    }
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    override suspend fun fetchServices(): MDataListResult<MService> =
        withContext(Dispatchers.IO) {
            try {
                // In this fetch the parameters are built inside the try, so an exception while
                // building them is also returned as a Failure.
                when (val response =
                    (service.getServices(requiredSessionParameters()).processDataResponse())) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(response.data.map { it.toMService() })
                    }

                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(response.e)
                    }
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

}
