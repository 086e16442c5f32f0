package com.renrotix.mmodules.mhealth.doctors.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.domain.MDoctor

class MDoctorPagDataSource(
    private val raw: MutableMap<String, String>,
    private val service: MDoctorEndPoints
) : PagingSource<Int, MDoctor>() {
    /**
     * Refresh restarts at the page before the anchor's page; a null key makes load start again at
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MDoctor>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MDoctor> {
        try {
            // Pages start at 1. Every load sets the paging keys in its own copy of the map, so page 3 sends
            // pag=3 and gives prevKey 2 and nextKey 4.
            val currentPage = params.key ?: 1
            val query = raw.toMutableMap()
            query["sizepag"] = "100"
            query["pag"] = currentPage.toString()
            val response = service.getDoctors(query)
            // A non-2xx reply becomes an Error carrying the error body text.
            if (!response.isSuccessful) return LoadResult.Error(MRemoteException(response.errorBody()?.string()))
            if (response.code() == 200) {
                val hasErrors = response.body()?.isSuccessful() ?: false
                // Any other unsuccessful body, such as an expired session, is reported as an error.
                if (!hasErrors && response.body()?.isUnknownError() != true) return LoadResult.Error(MRemoteException(response.body()?.message))
                // The unknown-error flag only ends paging when the body was not successful
                val serverDatasetEmpty = !hasErrors && (response.body()?.isUnknownError() ?: false)
                // Items are used only when the body reports success.
                val dataSource = if (hasErrors) { response.body()?.data?.map { it.toDoctor() } ?: emptyList() } else { emptyList<MDoctor>() }
                return LoadResult.Page(
                    data = dataSource,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (!serverDatasetEmpty) currentPage + 1 else null
                )
            } else return LoadResult.Error(MRemoteException(response.body()?.message))
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
