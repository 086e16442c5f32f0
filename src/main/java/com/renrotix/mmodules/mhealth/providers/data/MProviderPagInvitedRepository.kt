/*
 * Exposes the provider search as a paged flow. Each time Paging needs a source, the pager's
 * factory builds a new request map and a new MProviderPagDataSource, so a refresh starts again
 * from the same filters. Loading runs on the IO dispatcher.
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

class MProviderPagInvitedRepository : MRemoteRepository() {

    private val service: MProviderEndPoints by lazy {
        secureRemoteInvited.createService(MProviderEndPoints::class.java)
    }

    fun fetchProviders(
        query: String = "-1",
        idService: Long = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
        idLocation: String = "-1",
        idSupplierTypeList: String = "-1",
    ): Flow<PagingData<MProvider>> =
        Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                val request = requiredSessionInvitedParameters()
                request["query"] = query
                request["idlocation"] = idLocation
                request["rate"] = "-1"
                request["idsuppliertype"] = idSupplierTypeList
                request["idservice"] = idService.toString()
                request["lat"] = "$lat"
                request["lng"] = "$lng"
                MProviderPagDataSource(request, service)
            }
        ).flow.flowOn(Dispatchers.IO)

}
