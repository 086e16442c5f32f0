/*
 * Fetches and submits TortaLia records through remote endpoints, running each call on the IO
 * dispatcher and returning MDataResult or MDataListResult instead of throwing. Each call starts
 * from sessionAffiliateParameters and adds its own keys. Rejected HTTP replies become
 * MRemoteException, and a token-expired status becomes MTokenRemoteException carrying the server
 * message. Exceptions thrown inside the try blocks are caught and returned as Failure.
 * saveTortaLia flattens the parameter items into plain maps through getParameterFile before
 * sending.
 */
package com.renrotix.mmodules.tortalia.data

import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.data.remote.processDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MTortaLiaRepository : MRemoteRepository() {

    // Peru plans use the admin remote, all others the white-label admin remote
    private val service: MTortaLiaEndPoints by lazy {
        // Because of lazy, the plan is checked only on first use, so later plan changes do not
        // switch the remote.
        if (mCurrentPlan()?.businessIdLocation == MBusinessLocationEnum.PERU.id) {
            adminSecureRemote.createService(MTortaLiaEndPoints::class.java)
        } else {
            wlAdminSecureRemote.createService(MTortaLiaEndPoints::class.java)
        }
    }

    /**
     * Each item becomes a map holding its label, name, file name and encoded content under the
     * base64 key; items with no file are still sent, with empty strings.
     */
    private fun getParameterFile(adjunctList: List<MTortaLiaParameterItem>): MutableList<HashMap<String, Any>> {
        val list = mutableListOf<HashMap<String, Any>>()
        adjunctList.forEach {
            val map = hashMapOf<String, Any>()
            map["parameterlabel"] = it.label
            map["parametername"] = it.name
            map["filename"] = it.fileName ?: ""
            map["base64"] = it.filedEncoded ?: ""
            list.add(map)
        }
        return list
    }

    suspend fun getDetailTortaLia(idTortaLia: Long): MDataResult<MTortaLia> {
        return withContext(Dispatchers.IO) {
            try {
                val params = sessionAffiliateParameters()
                params["idmedicalrest"] = idTortaLia
                val response = service.getDetailTortaLia(params)

                // isSuccessful accepts any 2xx code, so a 204 passes it but is still rejected by
                // the 200 check.
                if (!response.isSuccessful || response.code() != 200) {
                    return@withContext MDataResult.Failure(MRemoteException())
                }

                val body = response.body()
                // A null body fails both status checks and falls through to the final branch,
                // giving an Exception with a null message.
                if (body?.status == MResponseStatus.SUCCESS.code) {
                    val data = body.data?.toTortaLia()
                    // A success with no data yields an empty MTortaLia, not a failure.
                    MDataResult.Success(data ?: MTortaLia())
                } else if (body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                    MDataResult.Failure(MTokenRemoteException(body.message))
                } else {
                    MDataResult.Failure(Exception(body?.message))
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }

    suspend fun getTortaLia(): MDataListResult<MTortaLia> {
        return withContext(Dispatchers.IO) {
            // These parameters are built before the try, so an exception thrown here is not turned
            // into a Failure.
            val params = sessionAffiliateParameters()
            params["state"] = -1
            try {
                // Status handling is left to processDataResponse; a Failure is re-wrapped with its
                // exception, and each Success item is mapped through toTortaLia.
                when (val result = service.getTortaLia(params).processDataResponse()) {
                    is MDataListResult.Success -> MDataListResult.Success(result.data.map { item -> item.toTortaLia() })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }
    }

    suspend fun saveTortaLia(
        inidate: String,
        enddate: String,
        diagnosis: String,
        supplier: String,
        doctor: String,
        email: String,
        phone: String,
        items: List<MTortaLiaParameterItem>
    ): MDataResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                val params = sessionAffiliateParameters()
                params["inidate"] = inidate
                params["enddate"] = enddate
                params["diagnosis"] = diagnosis
                params["supplier"] = supplier
                params["doctor"] = doctor
                params["email"] = email
                params["phone"] = phone
                // Documents are sent as a nested list of maps, so an empty items list still sends
                // the key with an empty list.
                params["documents"] = getParameterFile(items)

                val response = service.saveTortaLia(params)
                if (!response.isSuccessful || response.code() != 200) {
                    return@withContext MDataResult.Failure(MRemoteException())
                }

                val body = response.body()
                if (body?.status == MResponseStatus.SUCCESS.code) {
                    // On success the caller receives the server's message text, or an empty string
                    // if the server sent none.
                    MDataResult.Success(body.message ?: "")
                } else if (body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                    MDataResult.Failure(MTokenRemoteException(body.message))
                } else {
                    MDataResult.Failure(Exception(body?.message))
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
    }
}
