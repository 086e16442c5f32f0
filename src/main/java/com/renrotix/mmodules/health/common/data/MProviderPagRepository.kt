/*
 * Exposes providers as a paged Flow that loads on the IO dispatcher. Each time Pager needs a new
 * source, it rebuilds the session parameters with the search filters and wraps them in
 * MProviderPagDataSource.
 */
package com.renrotix.mmodules.health.common.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.renrotix.v4.mcore.domain.MProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MProviderPagRepository : MBaseHealthRepository() {

    fun fetchProviders(
        query: String = "-1",
        idService: Int = -1,
        lat: Double = -12.0,
        lng: Double = -77.0,
    ): Flow<PagingData<MProvider>> = Pager(
        PagingConfig(pageSize = 10)
    ) {
        // Location, rate and supplier type are fixed to -1; only the query, service id and
        // coordinates come from the caller.
        requiredSessionParameters().apply {
            put("query", query)
            put("idlocation", "-1")
            put("rate", "-1")
            put("idsuppliertype", "-1")
            put("idservice", idService.toString())
            put("lat", lat.toString())
            put("lng", lng.toString())
        }.let {
            MProviderPagDataSource(it, service)
        }
    }.flow
        .flowOn(Dispatchers.IO)
}
