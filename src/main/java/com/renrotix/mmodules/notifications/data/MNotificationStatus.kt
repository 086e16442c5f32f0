/*
 * Pairs an idReg with an MNotificationStatusView; the defaults form the status returned when the
 * server list is empty.
 */
package com.renrotix.mmodules.notifications.data

import java.io.Serializable

data class MNotificationStatus(
    val idReg : String = "",
    val notificationStatus : MNotificationStatusView = MNotificationStatusView(),
) : Serializable
