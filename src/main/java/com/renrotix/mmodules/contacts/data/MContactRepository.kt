/*
 * Fetches contacts on the IO dispatcher through a lazily built remote service and converts each
 * received item into an MContact. Any exception thrown during the call is returned as a Failure
 * rather than rethrown.
 */
package com.renrotix.mmodules.contacts.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MContactRepository: MRemoteRepository() {
    /**
     * Built on first use, so secureRemote is first touched when contacts are first fetched.
     */
    private val service by lazy {
        secureRemote.createService(MContactEndPoints::class.java)
    }

    suspend fun fetchContacts(): MDataListResult<MContact> = withContext(Dispatchers.IO) {
        try {
            val response = service.getContacts(requiredSessionParameters())
            val result = processDataResponse(response)
            // A Failure is rebuilt with the same exception so it has the MContact result type.
            when(result) {
                is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                is MDataListResult.Success -> {
                    val converted = result.data.map { it.toMContact() }
                    MDataListResult.Success(converted)
                }
            }
        } catch (
            e:Exception
        ) {
            MDataListResult.Failure(e)
        }
    }
}
