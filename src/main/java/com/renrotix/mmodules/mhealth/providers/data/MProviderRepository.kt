/*
 * Loads provider details, map providers and specialties on the IO dispatcher. Each method starts
 * from the session parameters, adds its own keys, calls one endpoint and maps the returned DTOs to
 * domain objects. The outcome is wrapped in MDataResult or MDataListResult, and any Exception
 * raised is returned as a Failure rather than thrown to the caller.
 */
package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.mmodules.health.common.data.MProviderDTO
import com.renrotix.mmodules.health.common.data.MSpecialtyDTO
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.processResponse
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MProviderRepository : MRemoteRepository() {

    private val service: MProviderEndPoints by lazy {
        secureRemote.createService(MProviderEndPoints::class.java)
    }

    /**
     * Sends the supplier id as a string under idsupplier. A Failure from processResponse is passed
     * on with its original exception.
     */
    suspend fun fetchProvider(idSupplier: Int): MDataResult<MProvider> = withContext(Dispatchers.IO) {
        val request = requiredSessionParameters().apply {
            put("idsupplier", "$idSupplier")
        }
        try {
            when(val response = service.getProviderDetail(request).processResponse()) {
                is MDataResult.Success -> {
                    // A successful response with null data still yields Success, carrying a
                    // default MProvider rather than a failure.
                    val provider = response.data?.toProvider() ?: MProvider()
                    MDataResult.Success(provider)
                }
                is MDataResult.Failure -> MDataResult.Failure(response.e)
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    suspend fun fetchProvidersForMap(
        query: String = "-1",
        idService: Long = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
        idLocation: String = "-1",
        idSupplierType: String = "-1",
    ): MDataListResult<MProvider> = withContext(Dispatchers.IO) {
        val request = requiredSessionParameters().apply {
            put("query", query)
            put("idlocation", idLocation)
            put("rate", "-1")
            put("idsuppliertype", idSupplierType)
            put("idservice", "$idService")
            // Unlike the paged repository, this call fixes sizep at 200 and pag at 1, so only that
            // one page is requested.
            put("sizep", "200")
            put("pag", "1")
            put("lat", lat.toString())
            put("lng", lng.toString())
        }

        // The try block covers both the network call and the mapping, so an exception thrown
        // inside toProvider also becomes a Failure.
        try {
            when(val response = service.getProviders(request).processDataResponse()) {
                is MDataListResult.Success -> {
                    val providers = response.data.map { it.toProvider() }
                    MDataListResult.Success(providers)
                }
                is MDataListResult.Failure -> MDataListResult.Failure(response.e)
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun fetchSpecialties(idSupplier: Int): MDataListResult<MSpecialty> = withContext(Dispatchers.IO) {
        val request = requiredSessionParameters().apply {
            put("idsupplier", "$idSupplier")
        }
        try {
            // Specialties are mapped one to one, so an empty list from the service gives an empty
            // Success.
            when(val response = service.getSpecialties(request).processDataResponse())  {
                is MDataListResult.Success -> {
                    val specialties = response.data.map { it.toSpecialty() }
                    MDataListResult.Success(specialties)
                }
                is MDataListResult.Failure -> MDataListResult.Failure(response.e)
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }
}
