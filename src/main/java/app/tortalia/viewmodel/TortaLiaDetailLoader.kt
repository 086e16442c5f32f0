/*
 * Fetches one record's detail by recordId and publishes it through selectedItemEvent, reporting
 * any failure on the request view model.
 */
package app.tortalia.viewmodel

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TortaLiaDetailLoader(
    private val viewModel: TortaLiaRequestViewModel,
    private val recordId: Long
) {

    suspend fun load() {
        when (val resultFuture = viewModel.repository.getDetailTortaLia(recordId)) {
            is MDataResult.Success -> {
                viewModel.selectedItemEvent.value = resultFuture.data
            }
            is MDataResult.Failure -> {
                // Token failures go through TextHelpers and end the session. Other failures post
                // the raw exception message, which may be null.
                if (resultFuture.e is MTokenRemoteException) {
                    TextHelpers.postResultFailure(resultFuture, viewModel._mOnMessageError)
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else
                    viewModel._mOnMessageError.value = resultFuture.e.message
            }
        }
        // The loading flag is reset for both success and failure.
        viewModel._mIsViewLoading.value = false
    }
}
