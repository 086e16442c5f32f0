/*
 * Sends the given file name and the current photoUrl to the repository. Success posts true to
 * updateSuccess. An MTokenRemoteException clears the session and posts to _mLogout. Other failures
 * go to errorMessage through TextHelpers.postResultFailure.
 */
package app.profile.viewmodel

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun ProfileViewModel.updateInfo(fileName: String) {
    val result = repository.updateInfo(
        fileName,
        photoUrl
    )
    when (result) {
        is MDataResult.Success -> updateSuccess.value = true
        is MDataResult.Failure -> {
            when (result.e) {
                // An invalid session token logs the user out
                is MTokenRemoteException -> {
                    mLocalRepository.clearSession()
                    _mLogout.value = true
                }
                else -> TextHelpers.postResultFailure(result, errorMessage)
            }
        }
    }

    // Runs after every result branch, pairing with PhotoUploadObserver, which sets this flag true
    // before launching the update.
    viewLoading.value = false
}
