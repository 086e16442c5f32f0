/*
 * Wraps a remote greeting service behind the repository contract and turns its raw responses into
 * domain results. Each call moves to the IO dispatcher and builds a parameter map from the session
 * parameters plus any call-specific values. It then sends that map through one lazily created
 * endpoint. The four read methods share one shape: processDataResponse handles the response,
 * successful items are mapped into domain models, and failures are rewrapped. Sending a card
 * checks the HTTP response and its status code by hand, and thrown exceptions come back as results
 * instead of escaping.
 */
package app.greeting2

import com.renrotix.cajacusco.shared.common.data.CCommonEndPoint
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversary
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingCard
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingRepositoryContract
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GreetingRepository : MRemoteRepository(), CCGreetingRepositoryContract {

    /**
     * Built on first access and then shared by every method, so the service is created at most
     * once per repository instance.
     */
    private val endPoint: CCommonEndPoint by lazy { wlSecureRemote.createService(CCommonEndPoint::class.java) }

    /**
     * The month is sent as decimal text, so 7 goes out as "7"; the server decides what that value
     * selects.
     */
    override suspend fun getGreetingAnniversary(month: Int): MDataListResult<CCGreetingAnniversary> {
        return withContext(Dispatchers.IO) {
            try {
                // apply puts the month into the map returned by requiredSessionParameters and
                // yields that same map as params.
                val params = requiredSessionParameters().apply {
                    put("month", month.toString())
                }
                // The Failure branch builds a new result with the same exception because the
                // element type changes to CCGreetingAnniversary; an empty remote list maps to an
                // empty Success.
                return@withContext endPoint.getGreetingAnniversary(params).processDataResponse().let { result ->
                    when (result) {
                        is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toAnniversary() })

                        is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    MDataListResult.Success(listOf())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    /**
     * Same flow as getGreetingAnniversary, but items are mapped with toEvent into CCGreetingEvent.
     */
    override suspend fun getGreetingBirthday(month: Int): MDataListResult<CCGreetingEvent> {
        return withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters().apply {
                    put("month", month.toString())
                }
                return@withContext endPoint.getGreetingBirthday(params).processDataResponse().let { result ->
                    when (result) {
                        is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toEvent() })

                        is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    MDataListResult.Success(listOf())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    /**
     * Takes no filter, so only the session parameters are sent.
     */
    override suspend fun getGreetingCards(): MDataListResult<CCGreetingCard> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext endPoint.getGreetingCards(requiredSessionParameters()).processDataResponse().let { result ->
                    when (result) {
                        is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toCard() })

                        is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    MDataListResult.Success(listOf())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    /**
     * Shares the request and mapping steps of getGreetingBirthday and differs only in the endpoint
     * it calls.
     */
    override suspend fun getGreetingTrajectory(month: Int): MDataListResult<CCGreetingEvent> {
        return withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters().apply {
                    put("month", month.toString())
                }
                return@withContext endPoint.getGreetingTrajectory(params).processDataResponse().let { result ->
                    when (result) {
                        is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toEvent() })

                        is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    MDataListResult.Success(listOf())
                } else {
                    MDataListResult.Failure(e)
                }
            }
        }
    }

    override suspend fun sendGreetingCards(idCard: Int, affiliateTo: String, greetingMessage: String): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                // Values are typed Any because idcard goes in as an Int; session entries are
                // copied first so the three keys set below replace any entry with the same name.
                val params: MutableMap<String, Any> = mutableMapOf()
                params.putAll(requiredSessionParameters())
                params["idcard"] = idCard
                params["idaffilate_to"] = affiliateTo
                params["message"] = greetingMessage

                val result = endPoint.sendGreetingCards(params)
                // isSuccessful accepts any 2xx code, but only 200 reads the body; a 204, for
                // example, ends as a bare MRemoteException.
                return@withContext if (result.isSuccessful) {
                    if (result.code() == 200) {
                        // A null body leaves status null, which falls to the else branch with an
                        // Exception whose message is null.
                        val remoteData = result.body() as MResponse?
                        when(remoteData?.status) {
                            // Success carries the server's message, or an empty string when none
                            // was sent.
                            MResponseStatus.SUCCESS.code -> MDataResult.Success(remoteData.message ?: "")
                            // Token expiry gets its own exception type so callers can tell it
                            // apart from other failures.
                            MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(remoteData.message))
                            else -> MDataResult.Failure(Exception(remoteData?.message))
                        }
                    } else {
                        MDataResult.Failure(MRemoteException())
                    }
                } else {
                    MDataResult.Failure(MRemoteException())
                }
            } catch (e: Exception) {
                // Any exception thrown while building or sending the request is returned as a
                // Failure.
                return@withContext MDataResult.Failure(e)
            }
        }
    }

}
