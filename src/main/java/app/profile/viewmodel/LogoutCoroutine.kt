/*
 * Asks the profile repository to log out. Success or an MTokenRemoteException clears the local
 * session and posts true to _mLogout. Any other failure is passed to TextHelpers.postResultFailure
 * with _mOnMessageError.
 */
package app.profile.viewmodel

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun ProfileViewModel.logout() {
    when (val result = repositoryProfile.setLogout()) {
        is MDataResult.Success -> {
            mLocalRepository.clearSession()
            _mLogout.value = true
        }
        is MDataResult.Failure -> {
            when (result.e) {
                // An invalid session token ends the session as well
                is MTokenRemoteException -> {
                    mLocalRepository.clearSession()
                    _mLogout.value = true
                }
                else -> TextHelpers.postResultFailure(result, _mOnMessageError)
            }
        }
    }

    // Runs after whichever branch matched, so the loading flag is cleared after both success and
    // failure.
    _mIsViewLoading.value = false
}
