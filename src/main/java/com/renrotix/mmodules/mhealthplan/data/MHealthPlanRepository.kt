/*
 * Fetches analyze-plan data on the IO dispatcher through a lazily built secure service and reports
 * every outcome as an MDataResult instead of throwing. The session parameters are sent, and the
 * reply is then sorted by HTTP result and body status.
 */
package com.renrotix.mmodules.mhealthplan.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.domain.MAnalyzePlan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MHealthPlanRepository: MRemoteRepository() {
    /**
     * The service is built on first use, so secureRemote is only touched once a request is made.
     */
    private val service by lazy {
        secureRemote.createService(MHealthPlanEndPoints::class.java)
    }

    suspend fun getAnalyzePlan(): MDataResult<MAnalyzePlan> = withContext(Dispatchers.IO) {
        try {
            val params = this@MHealthPlanRepository.requiredSessionParameters().apply {
                put("idsupplier", "")
            }
            val response = service.getAnalyzePlan(params)
            // Only HTTP 200 reaches the status check, so any other 2xx code is treated like an
            // HTTP error.
            val data = if (response.isSuccessful && response.code() == 200) {
                val body = response.body()
                when (body?.status) {
                    MResponseStatus.SUCCESS.code -> {
                        // A success with null data still yields a plan, built from an empty
                        // MAnalyzePlanDTO.
                        val plan = (body.data as MAnalyzePlanDTO?)
                            ?: MAnalyzePlanDTO()
                        MDataResult.Success(plan.toAnalyzePlan())
                    }
                    // Token expiry becomes an MTokenRemoteException carrying the server message,
                    // which keeps it distinct from the plain Exception used for other statuses.
                    MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(body.message))
                    else -> MDataResult.Failure(Exception(body?.message))
                }
            } else {
                MDataResult.Failure(MRemoteException())
            }
            data
        } catch (ex: Exception) {
            // An exception from building parameters, from the call or from the data cast comes
            // back as a Failure.
            MDataResult.Failure(ex)
        }
    }
}
