package com.renrotix.mmodules.news.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.data.remote.processDataResponse

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MNewExternalRepository(urlBase: String) : MRemoteRepository() {

    /**
     * Lazy so the service is built on first use, after init has run setUrlExternal. An eager
     * initializer here would run before the init block.
     */
    private val service: MNewEndPoints by lazy {
        secureRemoteExternal.createService(MNewEndPoints::class.java)
    }

    /**
     * Runs on the IO dispatcher. Any exception, including one from processDataResponse, becomes a
     * Failure and is never thrown to the caller.
     */
    suspend fun getCategories(): MDataListResult<MNewCategory> = withContext(Dispatchers.IO) {
        return@withContext try {
            processDataResponse(service.getCategoryExternal(requiredSessionParameters()))
                .let {
                    // The Failure is rebuilt because the list type changes from the response items
                    // to MNewCategory.
                    when (it) {
                        is MDataListResult.Success -> it.data
                            .map { itData ->
                                itData.toMNewCategory()
                            }.let { categories ->
                                MDataListResult.Success(categories)
                            }
                        is MDataListResult.Failure -> MDataListResult.Failure(it.e)
                    }
                }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun getNews(id: Int): MDataListResult<MNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            // The category id is sent as a string parameter next to the session parameters.
            processDataResponse(service.getNewsExternal(requiredSessionParameters().apply {
                put("idnewscategory", id.toString())
            }))
                .let {
                    when (it) {
                        is MDataListResult.Success -> it.data
                            .map { itData ->
                                itData.toMNew()
                            }.let { news ->
                                MDataListResult.Success(news)
                            }
                        is MDataListResult.Failure -> MDataListResult.Failure(it.e)
                    }
                }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun getNewDetail(id: Int): MDataResult<MNew> = withContext(Dispatchers.IO) {
        try {
            requiredSessionParameters().let {
                it["idnews"] = id.toString()
                it
            }.let {
                service.getNewDetailExternal(it)
            }.let {
                // Only an exact 200 counts. Any other code, even another 2xx, yields
                // MRemoteException.
                if (it.isSuccessful && it.code() == HttpURLConnection.HTTP_OK) {
                    // A null body fails the status check. A SUCCESS body with null data still
                    // succeeds, with an all-default MNew.
                    it.body().let { itBody ->
                        if (itBody?.status == MResponseStatus.SUCCESS.code) {
                            (itBody.data as MNewDTO? ?: MNewDTO()).toMNew().let { mData ->
                                MDataResult.Success(mData)
                            }
                        } else {
                            // The message is null when the body is missing.
                            Exception(itBody?.message).let { e ->
                                MDataResult.Failure(e)
                            }
                        }
                    }
                } else
                    MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    suspend fun sendLike(newId: Int): MDataResult<String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val parameters = requiredSessionParameters()
            parameters["idnews"] = newId.toString()
            service.sendLikeExternal(parameters).let {
                if (it.isSuccessful && it.code() == HttpURLConnection.HTTP_OK) {
                    it.body().let { itBody ->
                        if (itBody?.status == MResponseStatus.SUCCESS.code) {
                            // A missing server message becomes an empty string on success.
                            MDataResult.Success(itBody.message ?: "")
                        } else {
                            MDataResult.Failure(Exception(itBody?.message))
                        }
                    }
                } else
                    MDataResult.Failure(MRemoteException())
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }


    init {
        urlExternal = urlBase
    }
}
