/*
 * Loads the FAQs for the current plan's insurer from the secure remote service on the IO
 * dispatcher. It maps each DTO to MFaq and reports problems as MDataListResult.Failure instead of
 * throwing.
 */
package com.renrotix.mmodules.faq.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MFaq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MFaqRepository : MRemoteRepository () {

    /**
     * Built only on first use, from the secureRemote client.
     */
    private val service: MFaqEndPoints by lazy {
        secureRemote.createService(MFaqEndPoints::class.java)
    }

    suspend fun fetchFaqs(): MDataListResult<MFaq> = withContext(Dispatchers.IO) {

        val requestParams = requiredSessionParameters()
        // With no current plan, the safe call yields null and toString sends the text "null".
        requestParams.put("idinsurancecarrier", mCurrentPlan()?.insurerId.toString())

        // Any exception from the request or the mapping becomes a Failure, so callers always get a
        // result.
        return@withContext try {

            val response = processDataResponse(service.getFaqs(requestParams))
            when (response) {
                is MDataListResult.Success -> {
                    val data = response.data.map {
                        it.toFAQ()
                    }
                    MDataListResult.Success(data)
                }
                is MDataListResult.Failure -> MDataListResult.Failure(response.e)
            }

        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }

    }


}
