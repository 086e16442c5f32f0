/*
 * Builds a paged stream of providers for a search. Each time paging asks for a new source, the
 * factory adds the search filters to the session parameters and passes that request, with the
 * lazily created endpoint service, to MProviderPagDataSource. The resulting flow runs on the IO
 * dispatcher.
 */
package com.renrotix.mmodules.mhealth.providers.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.domain.MProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MProviderPagRepository : MRemoteRepository() {

    private val service: MProviderEndPoints by lazy {
        secureRemote.createService(MProviderEndPoints::class.java)
    }

    fun fetchProviders(
        query: String = "-1",
        idService: Long = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
        idLocation: String = "-1",
        idSupplierTypeList: String = "-1"
    ): Flow<PagingData<MProvider>> {
        // Pages hold 100 items. The request is rebuilt inside the factory lambda, so every new
        // paging source starts from a fresh call to requiredSessionParameters.
        return Pager(
            config = PagingConfig(pageSize = 100) ,
            pagingSourceFactory = {
                val request = requiredSessionParameters().apply {
                    put("query", query)
                    put("idlocation", idLocation)
                    put("rate", "-1")
                    put("idsuppliertype", idSupplierTypeList)
                    put("idservice", "$idService")
                    put("lat", lat.toString())
                    put("lng", lng.toString())
                }
                MProviderPagDataSource(request, service)
            }
        ).flow.flowOn(Dispatchers.IO)
    }

}
