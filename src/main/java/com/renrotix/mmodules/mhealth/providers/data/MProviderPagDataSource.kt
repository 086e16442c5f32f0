/*
 * Loads providers page by page for Jetpack Paging, with page numbers starting at 1 as keys. Each
 * load writes the page size and page number into the request map it was given, calls getProviders,
 * and turns the response into a page or an error. A body reporting an unknown error ends the list,
 * with no next key.
 */
package com.renrotix.mmodules.mhealth.providers.data

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.domain.MProvider

class MProviderPagDataSource(
    private val raw: MutableMap<String, String>,
    private val service: MProviderEndPoints
) : PagingSource<Int, MProvider>() {
    override fun getRefreshKey(state: PagingState<Int, MProvider>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MProvider> {
        return try {
            // The first load has no key, so it requests page 1.
            val page = params.key ?: 1
            // Every load of this source reuses the same map, so these two entries are overwritten
            // each time.
            raw.apply {
                put("sizep", "100")
                put("pag", page.toString())
            }
            val response = service.getProviders(raw)
            var providers = emptyList<MProvider>()
            var end = false
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    // An unknown-error body ends paging; any other unsuccessful body is
                    // reported as an error.
                    if (response.body()?.isSuccessful() == true)
                        providers = response.body()?.data?.map {
                            it.toProvider()
                        } ?: emptyList()
                    else if (response.body()?.isUnknownError() == true)
                        end = true
                    else return LoadResult.Error(MRemoteException(response.body()?.message))
                } else return LoadResult.Error(MRemoteException(response.body()?.message))
            } else {
                // For an HTTP error status, the raw error body text becomes the exception message.
                val e = response.errorBody()?.string()
                return LoadResult.Error(MRemoteException(e))
            }
            // Page 3 gives prevKey 2 and nextKey 4. Page 1 has no previous key, and a page that
            // ends the list has no next key.
            LoadResult.Page(
                data = providers,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (end) null else page + 1
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
