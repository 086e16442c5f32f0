/*
 * Fetches one year's anniversaries into GreetingViewModel and signals observers through
 * anniversaryEvent. A token error clears the local session and raises logout, while other errors
 * go to the error-message stream.
 */
package app.greeting

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

internal suspend fun GreetingViewModel.fetchAnniversaries(year: Int) {
    when (val t = repository.getGreetingAnniversary(year)) {
        is MDataListResult.Success -> {
            anniversaries = t.data.filterNotNull()
            anniversaryEvent.value = true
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
    // This runs after every outcome, but this function never sets the flag to true.
    _mIsViewLoading.value = false
}
