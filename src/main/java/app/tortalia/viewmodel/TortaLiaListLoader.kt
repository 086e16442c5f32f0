/*
 * Loads the JSON content for recordId from the URL_JSON path into TortaLiaViewModel. Each entry is
 * mapped with toTortaLia into mutableMedicalRests, which medicalRests exposes to observers.
 */
package app.tortalia.viewmodel

import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TortaLiaListLoader(
    private val viewModel: TortaLiaViewModel,
    private val recordId: Long
) {

    suspend fun load() {
        // The cast to MDataResult throws ClassCastException if getDataJson returns a different
        // result type.
        val resultFuture = viewModel.repository.getDataJson(
            recordId,
            MUrlEnum.URL_JSON.path,
            CCTortaLiaResponse::class.java
        ) as MDataResult

        when (resultFuture) {
            is MDataResult.Success -> {
                // Posts null when the payload is not a CCTortaLiaResponse or its data is null.
                viewModel.mutableMedicalRests.value = (resultFuture.data as? CCTortaLiaResponse)?.data?.map { it.toTortaLia() }
            }
            is MDataResult.Failure -> {
                // Unlike in the other loaders, a token failure here posts no message. It only
                // clears the session and signals logout.
                if (resultFuture.e is MTokenRemoteException) {
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else
                    TextHelpers.postResultFailure(resultFuture, viewModel._mOnMessageError)
            }
        }
        // Resets the loading flag that TortaLiaViewModel.showLoading sets.
        viewModel._mIsViewLoading.value = false
    }
}
