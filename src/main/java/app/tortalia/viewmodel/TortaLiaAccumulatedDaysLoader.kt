/*
 * Fetches the accumulated days for TortaLiaRequestViewModel. On success it stores them and fires
 * navigateEvent; otherwise it posts the error message.
 */
package app.tortalia.viewmodel

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TortaLiaAccumulatedDaysLoader(
    private val viewModel: TortaLiaRequestViewModel
) {

    suspend fun load() {
        when (val resultFuture = viewModel.repository.getTortaLiaAccumulatedDays()) {
            is MDataResult.Success -> {
                viewModel.accumulatedDays = resultFuture.data
                viewModel.navigateEvent.value = true
            }
            is MDataResult.Failure -> {
                // A token failure also posts the error, then clears the stored session and signals
                // logout.
                if (resultFuture.e is MTokenRemoteException) {
                    TextHelpers.postResultFailure(resultFuture, viewModel._mOnMessageError)
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else
                    TextHelpers.postResultFailure(resultFuture, viewModel._mOnMessageError)
            }
        }
        // Runs after either result branch, so the loading flag is cleared on success and failure
        // alike.
        viewModel._mIsViewLoading.value = false
    }

}
