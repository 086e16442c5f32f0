/*
 * Fetches the special benefits list from the remote service on the IO dispatcher and maps each
 * returned item to an MBenefit. The endpoint service is created lazily from secureRemote on first
 * use, and each request sends the session parameters plus the current plan's insurer id.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MBenefit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MSpecialBenefitsRepository : MRemoteRepository() {

    private val service by lazy {
        secureRemote.createService(MSpecialBenefitsEndPoints::class.java)
    }

    suspend fun fetchBenefits(): MDataListResult<MBenefit> = withContext(Dispatchers.IO) {
        val params = requiredSessionParameters()
        // With no current plan the safe call gives null, and toString() then sends the text "null"
        // as the insurer id.
        params["idinsurancecarrier"] = mCurrentPlan()?.insurerId.toString()

        return@withContext try {
            // call api
            when (val r = processDataResponse(service.getBenefits(params))) {
                is MDataListResult.Success -> MDataListResult.Success(r.data.map { it.toBenefit() })
                is MDataListResult.Failure -> MDataListResult.Failure(r.e)
            }

        } catch (e: Exception) {
            // Errors from the request or from toBenefit mapping become a Failure here;
            // requiredSessionParameters runs before the try, so its errors still propagate.
            MDataListResult.Failure(e)
        }
    }

}
