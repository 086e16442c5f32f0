/*
 * Sends a refund request to a remote endpoint and turns the HTTP reply into an MDataResult.
 * saveRefund merges the session's affiliate parameters with the form fields and the attachment
 * maps built by getParameterFile, then posts them through a lazily created endpoint service. It
 * runs on the IO dispatcher and returns any exception as a Failure instead of throwing it.
 */
package com.renrotix.mmodules.mhealth.refund.data

import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import com.renrotix.v4.mcore.data.remote.model.MResponse
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.domain.MPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MRefundRepository : MRemoteRepository() {

    /**
     * Built on first use and then reused: a plan whose businessIdLocation equals the PERU id
     * selects adminSecureRemote, while a null plan or any other location selects
     * wlAdminSecureRemote, so a later plan change does not switch the client.
     */
    private val service by lazy {
        val plan: MPlan? = mCurrentPlan()

        (if (plan != null && plan.businessIdLocation == MBusinessLocationEnum.PERU.id)
            adminSecureRemote
        else
            wlAdminSecureRemote
                ).createService(MRefundEndPoints::class.java) as MRefundEndPoints
    }

    suspend fun saveRefund(
        email: String,
        city: String,
        coverageType: String,
        attentionType: String,
        date: String,
        adjunctList: MutableList<MRefundParameterItems>,
        extras: List<HashMap<String, Any>> = mutableListOf()
    ) = withContext(Dispatchers.IO) {
        try {
            val data = sessionAffiliateParameters().apply {
                put("email", email)
                put("city", city)
                put("date", date)
                put("coveragetype", coverageType)
                put("attentiontype", attentionType)
                put("documents", getParameterFile(adjunctList))
                put("extras", extras)
            }

            val response = service.saveRefund(data)

            // Any code other than 200, including other 2xx codes, fails with a plain
            // MRemoteException before the body is read.
            if (!response.isSuccessful || response.code() != 200)
                return@withContext MDataResult.Failure(MRemoteException())

            when (val baseResponse: MResponse? = response.body()) {

                is MObjectResponse -> when (baseResponse.status) {
                    MResponseStatus.SUCCESS.code -> {
                        // Success carries the server message, or an empty string when the message
                        // is null.
                        val count = baseResponse.message ?: ""
                        MDataResult.Success(count)
                    }
                    // An expired token becomes MTokenRemoteException; other status codes and
                    // non-MObjectResponse bodies wrap the message in a plain Exception.
                    MResponseStatus.TOKEN_EXPIRED.code ->
                        MDataResult.Failure(MTokenRemoteException(baseResponse.message))
                    else -> MDataResult.Failure(Exception(baseResponse.message))
                }

                else -> MDataResult.Failure(Exception(baseResponse?.message))
            }

        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    /**
     * Turns each attachment into one map of label, name, file name and base64 content, using an
     * empty string for a null file name or content; an empty input gives an empty list.
     */
    private fun getParameterFile(adjunctList: MutableList<MRefundParameterItems>): MutableList<HashMap<String, Any>> {
        val parameters: MutableList<HashMap<String, Any>> = mutableListOf()
        adjunctList.forEach {
            parameters.add(HashMap<String, Any>().apply {
                put("parameterlabel", it.label)
                put("parametername", it.name)
                put("filename", it.fileName ?: "")
                put("base64", it.filedEncoded ?: "")
            })
        }
        return parameters
    }
}
