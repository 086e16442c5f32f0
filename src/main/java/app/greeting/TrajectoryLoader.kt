/*
 * Fetches the trajectory list for the page held in trajectoryPage, keeps its non-null items in
 * trajectories and fires trajectoryEvent. A token error clears the session and raises logout,
 * while other errors post a message.
 */
package app.greeting

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

internal suspend fun GreetingViewModel.fetchTrajectories() {
    when (val t = repository.getGreetingTrajectory(trajectoryPage)) {
        is MDataListResult.Success -> {
            trajectories = t.data.filterNotNull()
            trajectoryEvent.value = true
        }
        is MDataListResult.Failure -> {
            if (t.e is MTokenRemoteException) {
                localRepository.clearSession()
                _mLogout.value = true
            } else {
                TextHelpers.postListFailure(t, _mOnMessageError)
            }
        }
    }
    // The flag is cleared on every outcome, and this function never sets it to true.
    _mIsViewLoading.value = false
}
