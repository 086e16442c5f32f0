package com.renrotix.mmodules.notifications.utils

/**
 * A host of the notifications list that shows how many are still unread.
 */
interface MNotificationListener {
    fun updateNotificationCounter(count: Int)
}
