package com.renrotix.mmodules.notifications.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The notifications API on the core base: the affiliate's notifications, the record of the ones viewed and
 * hidden (a list whose first entry counts), and its update.
 */
internal interface MNotificationPoints {
    @POST("services/public/api/get_notifications")
    suspend fun getNotification(@Body raw: Map<String, String>): Response<MDataResponse<MNotificationDTO>>

    @POST("services/public/api/get_notification_status")
    suspend fun getNotificationStatus(@Body raw: Map<String, String>): Response<MDataResponse<MNotificationStatusDTO>>

    @POST("services/public/api/update_notification_status")
    suspend fun updateStatus(@Body raw: Map<String, @JvmSuppressWildcards Any>): Response<MObjectResponse<Any>>
}
