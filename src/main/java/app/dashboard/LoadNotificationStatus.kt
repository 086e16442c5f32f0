/*
 * Fetches the notification status and, on success, runs NotificationViewedCheck with it in a new
 * viewModelScope coroutine. Failures and other results are ignored, so the refresh flag stays
 * unchanged.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import com.renrotix.v4.mcore.data.callback.MDataResult
import kotlinx.coroutines.launch

class LoadNotificationStatus(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.notificationRepository.getNotificationStatus()
        if (result is MDataResult.Success) {
            val s = result.data
            viewModel.viewModelScope.launch {
                NotificationViewedCheck(viewModel, s).invoke()
            }

        }
    }
}
