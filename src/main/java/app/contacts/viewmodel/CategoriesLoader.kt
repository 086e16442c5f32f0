/*
 * Fetches the contact response for one request id from the view model's JSON repository and
 * publishes the outcome to the view model's LiveData. A success maps each entry to a category, a
 * rejected token clears the session and signals logout, and any other failure posts an error
 * message.
 */
package app.contacts.viewmodel

import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.contact.CCContactResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class CategoriesLoader(
    private val viewModel: ContactCategoriesViewModel,
    private val requestId: Long
) {
    suspend fun load() {
        // Use the repositoryJson from the viewModel
        val result = viewModel.repositoryJson.getDataJson(
            requestId,
            MUrlEnum.URL_JSON.path,
            CCContactResponse::class.java
        )

        when (result) {
            is MDataResult.Success -> {
                val response = result.data as? CCContactResponse
                // A null or wrongly typed response, or null data, gives an empty list instead of
                // an error.
                val categories = response?.data?.map { it.toCategory() } ?: emptyList()
                viewModel.categories.value = categories // Updating the MutableLiveData
            }
            is MDataResult.Failure -> {
                val e = result.e
                if (e is MTokenRemoteException) {
                    viewModel.localRepository.clearSession() // Clear session data
                    viewModel._mLogout.value = true // Token rejected: signal logout
                } else { TextHelpers.postResultFailure(result, viewModel._mOnMessageError) }
            }
        }

        // Runs after either branch, so the loading view is hidden on success and on failure.
        viewModel._mIsViewLoading.value = false
    }
}
