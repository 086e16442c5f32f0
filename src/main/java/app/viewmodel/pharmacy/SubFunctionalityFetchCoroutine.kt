/*
 * Fetches the sub-functionalities of a parent functionality in viewModelScope and publishes them,
 * with the same token-logout and error handling as the pharmacy fetch. The wrapper class exposes
 * this fetch as a suspend block.
 */
package app.viewmodel.pharmacy

import androidx.lifecycle.viewModelScope
import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PharmacySearchViewModel.fetchSubFunctionalities(idFunctionality: Long) {
    viewModelScope.launch {
        // On success the list replaces subFunctionalities.
        when (val result = functionalityRepository.fetchSubFunctionalities(idFunctionality)) {
            is MDataListResult.Success -> subFunctionalities.value = result.data
            is MDataListResult.Failure -> {
                when (result.e) {
                    is MTokenRemoteException -> {
                        // The session is cleared before observers see the logout flag.
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                    else -> TextHelpers.postListFailure(result, _mOnMessageError)
                }
            }
        }

        // The loading flag is reset in both the success and the failure branch.
        _mIsViewLoading.value = false
    }
}

/**
 * The sub-functionality fetch as a coroutine block, for viewModelScope.launch(block = ...).
 */
class SubFunctionalityFetchCoroutine(
    private val viewModel: PharmacySearchViewModel,
    private val idParent: Long
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used: the fetch launches its own coroutine in viewModelScope and
     * returns at once, so this block finishes before the fetch does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchSubFunctionalities(idParent)
    }
}
