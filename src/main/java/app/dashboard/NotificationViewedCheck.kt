/*
 * Fetches the notifications, drops those whose ids are in the status's hidden list and marks those
 * listed as viewed. It then sets the refresh flag when any remaining notification is still
 * unviewed.
 */
package app.dashboard

import com.renrotix.mmodules.notifications.data.MNotificationStatus
import com.renrotix.v4.mcore.data.callback.MDataListResult

class NotificationViewedCheck(private val viewModel: DashboardViewModel, private val status: MNotificationStatus) {
    suspend operator fun invoke() {
        val result = viewModel.notificationRepository.getNotification()
        if (result is MDataListResult.Success) {
            val items = result.data.toMutableList()
            if (items.isNotEmpty()) {
                val v = status.notificationStatus.viewed
                // Viewed entries become integer strings so they compare with
                // idNotification.toString(); for example, a viewed id 12 marks notification 12.
                val viewed = v.map { it.toInt().toString() }.toMutableList()
                items.removeAll { status.notificationStatus.hidden.contains(it.idNotification)}
                if (viewed.isNotEmpty()) {
                    items.filter { viewed.contains(it.idNotification.toString()) }.forEach {
                        it.statusView = true
                    }
                }
            }
            // An empty list counts 0 and sets the flag to false.
            val activeNotifications = items.filter { !it.statusView }.count()
            viewModel.mutableRefresh.value = activeNotifications > 0
        }
    }
}
