/*
 * Runs keyword searches against a remote search service, both as one combined result and as five
 * separate lists: contacts, coverages, FAQs, providers and services. Each method switches to
 * Dispatchers.IO, starts from the map returned by requiredSessionParameters, adds the text under
 * "query", calls the matching endpoint and maps the returned DTOs into domain models. search
 * checks the HTTP code and the body status itself. The list methods pass the response to
 * processDataResponse and map only a success. In every method a caught CancellationException
 * becomes an empty success instead of a failure.
 */
package com.renrotix.mmodules.search.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.domain.MContact
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService

import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MSearchRepository : MRemoteRepository() {
    /**
     * The endpoint proxy is built from secureRemote on first use, then reused for every later call
     * on this repository instance.
     */
    private val service: MSearchEndPoints by lazy { secureRemote.createService(MSearchEndPoints::class.java) }

    /**
     * Returns Success only for HTTP 200 with a body status equal to MResponseStatus.SUCCESS.code.
     * Every other outcome is a Failure. The parameter map is built before the try, so an exception
     * thrown while building it reaches the caller instead of becoming a Failure.
     */
    suspend fun search(query: String): MDataResult<MSearch> {
        return withContext(Dispatchers.IO) {
            val requiredData = requiredSessionParameters().apply {
                put("query", query)
            }
            try {
                      val response = service.onSearch(requiredData)

                      if (response.isSuccessful) {
                          // isSuccessful accepts any 2xx code, but only 200 is parsed. A 204 or
                          // another 2xx code falls to the else branch and fails with
                          // MRemoteException.
                          when (response.code()) {
                              HttpURLConnection.HTTP_OK -> {
                                  val responseBody = response.body()
                                  // A null body makes status null, which matches neither code. It
                                  // then lands in else, giving an Exception whose message is null.
                                  when (responseBody?.status) {
                                      MResponseStatus.SUCCESS.code -> {
                                          // Missing data is replaced by an empty MSearchDTO, so a
                                          // successful status always yields an MSearch and never a
                                          // null.
                                          MDataResult.Success(
                                              (responseBody.data ?: MSearchDTO()).toMSearch()
                                          )
                                      }

                                      MResponseStatus.TOKEN_EXPIRED.code -> {
                                          // An expired token gets its own exception type, carrying
                                          // the server message, so callers can tell it apart from
                                          // other failures by type.
                                          MDataResult.Failure(MTokenRemoteException(responseBody.message))
                                      }

                                      else -> MDataResult.Failure(Exception(responseBody?.message))
                                  }
                              }

                              else -> MDataResult.Failure(MRemoteException())
                          }
                      } else {
                          // Non-2xx responses carry no server message here, only a bare
                          // MRemoteException.
                          MDataResult.Failure(MRemoteException())
                      }
            } catch (e: Exception) {
                // Cancellation is reported as Success with an empty MSearch. Any other exception
                // is returned as the Failure cause.
                when (e) {
                    is CancellationException -> MDataResult.Success(MSearch())
                    else -> MDataResult.Failure(e)
                }
            }
        }
    }

    /**
     * Unlike search, the parameter map is built inside the try. An exception while building it
     * becomes a Failure, and a cancellation becomes an empty list.
     */
    suspend fun searchContact(query: String): MDataListResult<MContact> {
        return withContext(Dispatchers.IO) {
            try {
                val requiredData = requiredSessionParameters().apply {
                    put("query", query)
                }
                val response = service.onSearchContact(requiredData)

                // processDataResponse decides between success and failure. Only a success has its
                // items mapped. A failure is re-wrapped with the same exception so that the result
                // has the MContact element type.
                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(
                            result.data.map{ it.toMContact() }
                        )
                    }

                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                // If the coroutine is cancelled mid-request, this yields Success(emptyList())
                // rather than a failure, so callers see no results instead of an error.
                when (e) {
                    is CancellationException -> MDataListResult.Success(emptyList())
                    else -> MDataListResult.Failure(e)
                }
            }
        }
    }
    /**
     * Follows searchContact step for step, calling onSearchCoverage and mapping each item with
     * toCoverage.
     */
    suspend fun searchCoverage(query: String): MDataListResult<MCoverage> {
        return withContext(Dispatchers.IO) {
            try {
                val requiredData = requiredSessionParameters().apply {
                    put("query", query)
                }
                val response = service.onSearchCoverage(requiredData)

                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(
                            result.data.map{ it.toCoverage() }
                        )
                    }

                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> MDataListResult.Success(emptyList())
                    else -> MDataListResult.Failure(e)
                }
            }
        }
    }
    /**
     * Follows searchContact step for step, calling onSearchFaq and mapping each item with toFAQ.
     */
    suspend fun searchFaq(query: String): MDataListResult<MFaq> {
        return withContext(Dispatchers.IO) {
            try {
                val requiredData = requiredSessionParameters().apply {
                    put("query", query)
                }
                val response = service.onSearchFaq(requiredData)

                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(
                            result.data.map{ it.toFAQ() }
                        )
                    }

                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> MDataListResult.Success(emptyList())
                    else -> MDataListResult.Failure(e)
                }
            }
        }
    }
    /**
     * Follows searchContact step for step, calling onSearchProvider and mapping each item with
     * toProvider.
     */
    suspend fun searchProvider(query: String): MDataListResult<MProvider> {
        return withContext(Dispatchers.IO) {
            try {
                val requiredData = requiredSessionParameters().apply {
                    put("query", query)
                }
                val response = service.onSearchProvider(requiredData)

                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(
                            result.data.map{ it.toProvider() }
                        )
                    }

                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> MDataListResult.Success(emptyList())
                    else -> MDataListResult.Failure(e)
                }
            }
        }
    }
    /**
     * Follows searchContact step for step, calling onSearchService and mapping each item with
     * toMService. Cancellation again gives an empty list.
     */
    suspend fun searchService(query: String): MDataListResult<MService> {
        return withContext(Dispatchers.IO) {
            try {
                val requiredData = requiredSessionParameters().apply {
                    put("query", query)
                }
                val response = service.onSearchService(requiredData)

                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(
                            result.data.map{ it.toMService() }
                        )
                    }

                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> MDataListResult.Success(emptyList())
                    else -> MDataListResult.Failure(e)
                }
            }
        }
    }
}
