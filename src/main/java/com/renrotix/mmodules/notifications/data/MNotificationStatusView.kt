/*
 * Non-null hidden and viewed integer lists, Serializable for Java serialization.
 */
package com.renrotix.mmodules.notifications.data

import java.io.Serializable

data class MNotificationStatusView(
    val hidden: List<Int> = emptyList(),
    val viewed: List<Int> = emptyList()
): Serializable
