/*
 * Fetches one provider's details, the providers for a map, and one provider's specialties from the
 * invited-session remote service, each on the IO dispatcher. Each call starts from the map
 * returned by requiredSessionInvitedParameters, adds its own keys, and passes the map to an
 * MProviderEndPoints method. Response items are mapped to domain objects, and failures pass
 * through with their exception. A thrown exception becomes a failure result, so callers get a
 * result instead of an exception.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.processResponse
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MProviderInvitedRepository : MRemoteRepository() {

    /**
     * Created on first use from the invited remote client and reused by every later call.
     */
    private val service: MProviderEndPoints by lazy {
        secureRemoteInvited.createService(MProviderEndPoints::class.java)
    }

    suspend fun fetchProvider(idSupplier: Int): MDataResult<MProvider> = withContext(Dispatchers.IO) {
        val mp = requiredSessionInvitedParameters()
        mp["idsupplier"] = idSupplier.toString()
        try {
            // processResponse wraps the raw response in a success or failure result, and only the
            // success data is converted.
            when (val result = service.getProviderDetail(mp).processResponse()) {
                // A missing provider detail falls back to an empty provider
                is MDataResult.Success -> MDataResult.Success(result.data?.toProvider() ?: MProvider())
                is MDataResult.Failure -> MDataResult.Failure(result.e)
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    /**
     * Parameters left at their defaults are sent as literal values, so lat goes out as "-12.0" and
     * lng as "-77.0".
     */
    suspend fun fetchProvidersForMap(
        query: String = "-1",
        idService: Long = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
        idLocation: String = "-1",
        idSupplierType: String = "-1",
    ): MDataListResult<MProvider> = withContext(Dispatchers.IO) {
        val mp = requiredSessionInvitedParameters()
        mp["query"] = query
        mp["idlocation"] = idLocation
        mp["rate"] = "-1"
        mp["idsuppliertype"] = idSupplierType
        mp["idservice"] = idService.toString()
        // Requests one fixed page of 200 entries, and no further pages are fetched.
        mp["sizep"] = "200"
        mp["pag"] = "1"
        mp["lat"] = "$lat"
        mp["lng"] = "$lng"
        try {
            when (val result = processDataResponse(service.getProviders(mp))) {
                is MDataListResult.Success -> MDataListResult.Success(result.data.map {
                    it.toProvider()
                })
                is MDataListResult.Failure -> MDataListResult.Failure(result.e)
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun fetchSpecialties(idSupplier: Int): MDataListResult<MSpecialty> = withContext(Dispatchers.IO) {
        val mp = requiredSessionInvitedParameters()
        mp["idsupplier"] = idSupplier.toString()
        try {
            when (val result = processDataResponse(service.getSpecialties(mp))) {
                is MDataListResult.Success -> MDataListResult.Success(result.data.map {
                    it.toSpecialty()
                })
                is MDataListResult.Failure -> MDataListResult.Failure(result.e)
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }


}
