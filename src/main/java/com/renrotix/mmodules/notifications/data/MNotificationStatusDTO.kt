/*
 * Reads a notification status record through a Moshi-generated adapter and converts it into the
 * non-null domain model.
 */
package com.renrotix.mmodules.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MNotificationStatusDTO(
    val idreg: String? = "",
    val notificationstatus: MNotificationStatusViewDTO? = MNotificationStatusViewDTO()
) {
    /**
     * Null fields become an empty id and an empty status view.
     */
    fun toMNotificationStatus() = MNotificationStatus(
        idreg ?: "",
        notificationstatus?.toStatusView() ?: MNotificationStatusView()
    )
}
