/*
 * Loads all TortaLia records into the request view model's items and fires showLoadingEvent, or
 * posts a list failure message.
 */
package app.tortalia.viewmodel

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TortaLiaAllLoader(
    private val viewModel: TortaLiaRequestViewModel
) {

    suspend fun load() {
        when (val resultFuture = viewModel.repository.getTortaLia()) {
            is MDataListResult.Success -> {
                viewModel.items = resultFuture.data
                viewModel.showLoadingEvent.value = true
            }
            is MDataListResult.Failure -> {
                // On a token failure the message is posted first, then the session is cleared and
                // logout is signalled.
                if (resultFuture.e is MTokenRemoteException) {
                    TextHelpers.postListFailure(resultFuture, viewModel._mOnMessageError)
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else
                    TextHelpers.postListFailure(resultFuture, viewModel._mOnMessageError)
            }
        }
        // Cleared after either branch, so the loading flag ends off whichever result arrived.
        viewModel._mIsViewLoading.value = false
    }

}
