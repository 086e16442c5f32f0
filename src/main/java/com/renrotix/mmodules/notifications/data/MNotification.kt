/*
 * Holds one notification for the app; every field has a default, and only statusView can change
 * after creation.
 */
package com.renrotix.mmodules.notifications.data

import java.io.Serializable

data class MNotification(
    val idNotification : Int = -1,
    val message: String = "",
    val payload: MPayload = MPayload(),
    val idOwner : String = "",
    val image : String = "",
    val createdAt : String = "",
    var statusView : Boolean = false,
) : Serializable
