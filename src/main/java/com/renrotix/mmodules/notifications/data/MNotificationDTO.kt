/*
 * Moshi generates a JSON adapter for these nullable server-side fields, and toMNotification turns
 * a parsed record into the non-null MNotification the app uses.
 */
package com.renrotix.mmodules.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MNotificationDTO(
    val idnotification : Int? = -1,
    val message: String? = "",
    val payload: MPayloadDTO? = MPayloadDTO(),
    val idowner : String? = "",
    val image : String? = "",
    val created_at : String? = "",
) {
    /**
     * Each null field falls back to the same default MNotification declares, and statusView always
     * starts false whatever the server sent.
     */
    fun toMNotification(): MNotification {
        return MNotification(
            idNotification = idnotification ?: -1,
            message = message ?: "",
            payload = payload?.toMPayload() ?: MPayload(),
            idOwner = idowner ?: "",
            image = image ?: "",
            createdAt = created_at ?: "",
            statusView = false,
        )
    }
}
