/*
 * Fetches notifications and their status from the remote service and sends viewed or hidden ids
 * back, with each call running on Dispatchers.IO. All three methods send requiredSessionParameters
 * and return a Failure result, rather than throwing, when the server reports an error or an
 * Exception is raised.
 */
package com.renrotix.mmodules.notifications.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MNotificationRepository : MRemoteRepository() {

    /**
     * The service is built from secureRemote on first use, so no service object exists until a
     * method first needs it.
     */
    private val service by lazy {
        secureRemote.createService(MNotificationPoints::class.java)
    }

    suspend fun getNotification() : MDataListResult<MNotification>{
        return withContext(Dispatchers.IO){
            try {
                val remoteNotifications = service.getNotification(requiredSessionParameters())
                // DTOs are converted only on success; a Failure passes its original exception
                // through unchanged.
                val listNotification = when(val result = remoteNotifications.processDataResponse()){
                    is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toMNotification() })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
                listNotification
            }catch (e : Exception){
                MDataListResult.Failure(e)
            }
        }
    }

    suspend fun getNotificationStatus() : MDataResult<MNotificationStatus>{
        return withContext(Dispatchers.IO){
            try {
                val remoteNotifications = service.getNotificationStatus(requiredSessionParameters())
                // The server answers with a list, and only its first entry is kept; an empty list
                // yields a default MNotificationStatus rather than a failure.
                val notificationStatus = when(val result = remoteNotifications.processDataResponse()){
                    is MDataListResult.Success -> MDataResult.Success(result.data.map { it.toMNotificationStatus() }.firstOrNull() ?: MNotificationStatus())
                    is MDataListResult.Failure -> MDataResult.Failure(result.e)
                }
                notificationStatus
            }catch (e : Exception){
                MDataResult.Failure(e)
            }
        }
    }

    suspend fun updateStatus(idReg : String, viewed : List<Int>, hidden : List<Int>) : MDataResult<String>{
        return withContext(Dispatchers.IO){
            try {
                // Example body: the session parameters plus idreg = "r1" and pack = {viewed: [3,
                // 5], hidden: [7]}. Because the session parameters are copied first, idreg or pack
                // replace any session key with the same name.
                val pack = mutableMapOf<String, Any>()
                pack["viewed"] = viewed
                pack["hidden"] = hidden
                val params = mutableMapOf<String, Any>()
                params.putAll(requiredSessionParameters())
                params["idreg"] = idReg
                params["pack"] = pack
                val remoteNotifications = service.updateStatus(params)
                // Success needs HTTP 200 and a body status equal to MResponseStatus.SUCCESS.code.
                // Any other HTTP result gives a bare MRemoteException, and a non-success body
                // status gives an Exception carrying the server's message.
                if(remoteNotifications.isSuccessful && remoteNotifications.code() == 200){
                    val body = remoteNotifications.body()
                    if(body?.status == MResponseStatus.SUCCESS.code){
                        MDataResult.Success(body.message ?: "")
                    }else
                        MDataResult.Failure(Exception(body?.message))
                }else
                    MDataResult.Failure(MRemoteException())
            }catch (e : Exception){
                e.printStackTrace()
                MDataResult.Failure(e)
            }
        }
    }


}
