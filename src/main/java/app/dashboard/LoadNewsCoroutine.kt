/*
 * Loads one page of news into the view model's news holder. A failure caused by
 * MTokenRemoteException clears the local session and raises the logout flag instead of posting an
 * error, and other failures go to postListFailure.
 */
package app.dashboard

import app.text.util.postListFailure
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import kotlinx.coroutines.CoroutineScope

class LoadNewsCoroutine (private val scope: CoroutineScope, private val viewModel: DashboardViewModel,
                         private val page: Int) {
    suspend operator fun invoke() {
        val result = viewModel.newRepository.getNews(page)
        if (result is MDataListResult.Success) {
            // Replaces the held list with this page rather than appending to it.
            viewModel.mutableNews.value = result.data
        } else if (result is MDataListResult.Failure) {
            if (result.e is MTokenRemoteException) {
                viewModel.localRepository.clearSession()
                viewModel._mLogout.value = true
            }  else {
                postListFailure(result, viewModel._mOnMessageError)
            }
        }
    }
}
