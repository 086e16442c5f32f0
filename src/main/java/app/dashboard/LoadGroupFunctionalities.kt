/*
 * Fetches the functionality groups and, on success, hands them to LoadFunctionalitiesCoroutine in
 * a new viewModelScope coroutine, which then clears the loading flag. Every other outcome clears
 * the flag here, and only a Failure also posts an error.
 */
package app.dashboard

import app.text.util.postListFailure
import androidx.lifecycle.viewModelScope
import com.renrotix.v4.mcore.data.callback.MDataListResult
import kotlinx.coroutines.launch

class LoadGroupFunctionalities(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.sectionRepository.fetchGroupFunctionalities()
        if (result is MDataListResult.Success) {
            val list = result.data
            viewModel.viewModelScope.launch {
                LoadFunctionalitiesCoroutine(viewModel, list).invoke()
            }
        } else if (result is MDataListResult.Failure) {
            viewModel._mIsViewLoading.value = false
            postListFailure(result, viewModel._mOnMessageError)
        } else {
            viewModel._mIsViewLoading.value = false
        }
    }
}
