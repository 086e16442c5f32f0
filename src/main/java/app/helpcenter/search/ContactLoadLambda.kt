/*
 * Fetches contact categories as JSON through the view model's repository and adds each category's
 * contacts to the view model's contact list. It then starts the FAQ load in the view model's
 * scope. A token failure clears the session and signals logout, and any other failure posts an
 * error message. Only the failure path clears the loading flag here; on success the FAQ load
 * clears it.
 */
package app.helpcenter.search

import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.shared.common.data.contact.CCContactResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import app.text.util.TextHelpers
import kotlinx.coroutines.launch

class ContactLoadLambda(private val viewModel: SearchViewModel) {

    suspend fun load() {
        when (
            val result = viewModel.jsonRepository.getDataJson(
                962L,
                MUrlEnum.URL_JSON.path,
                CCContactResponse::class.java
            )
        ) {
            is MDataResult.Success -> {
                // A null or differently typed payload gives an empty list, so no contacts are
                // added but the FAQ load still starts.
                val categories = (result.data as? CCContactResponse)?.data
                    ?.map { it.toCategory() }
                    ?: emptyList()
                categories.forEach { category ->
                    viewModel.contacts.addAll(category.contacts)
                }
                // Contacts are in; the FAQ load follows and clears the loading flag
                viewModel.viewModelScope.launch { FaqLoadLambda(viewModel).load() }
            }
            is MDataResult.Failure -> {
                viewModel.viewLoading.value = false
                if (result.e is MTokenRemoteException) {
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else {
                    TextHelpers.postResultFailure(result, viewModel._mOnMessageError)
                }
            }
        }
    }
}
