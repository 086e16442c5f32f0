/*
 * Loads providers page by page for Android Paging. Each load writes the page number and a fixed
 * size of 100 into the query map the source was built with, calls getProviders, and turns the
 * response into a Page or an Error. Pages are numbered from 1. The same map is reused across
 * loads, so each call overwrites the previous page value.
 */
package com.renrotix.mmodules.health.common.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.domain.MProvider

internal class MProviderPagDataSource(
    private val raw: MutableMap<String, String>,
    private val service: MCommonPoints,
) : PagingSource<Int, MProvider>() {

    /**
     * Refresh restarts from the page before the one closest to the anchor; with no anchor it
     * returns null, and load then starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MProvider>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MProvider> {
        val page = params.key ?: 1
        val response = try {
            // add the specific params
            raw.put("sizep", "100")
            raw.put("pag", page.toString())
            service.getProviders(raw)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

        return try {
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    // A 200 whose body is neither successful nor an unknown error, including a
                    // missing body, becomes an error carrying the body's message.
                    if (response.body()?.isSuccessful() != true && response.body()?.isUnknownError() != true)
                        return LoadResult.Error(MRemoteException(response.body()?.message))
                    // An unknown-error body yields an empty last page rather than an error. For
                    // example, page 3 with rows gives prevKey 2 and nextKey 4, while page 1 with
                    // no rows gives null for both keys and ends paging.
                    val data = if (response.body()?.isSuccessful() == true) {
                        response.body()?.data?.map { it.toProvider() } ?: emptyList()
                    } else emptyList()

                    // For empty data
                    val isLastPage =
                        if (response.body()?.isSuccessful() == true) data.isEmpty()
                        else response.body()?.isUnknownError() == true

                    // Paging ends when a successful body has no rows or the body is an unknown
                    // error; any other unsuccessful body was reported as an error above.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (page == 1) null else page.minus(1),
                        nextKey = if (isLastPage) null else page.plus(1)
                    )
                } else {
                    LoadResult.Error(MRemoteException(response.body()?.message))
                }
            } else {
                LoadResult.Error(MRemoteException(response.errorBody()?.string()))
            }
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }

    }
}
