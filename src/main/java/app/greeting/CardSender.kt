/*
 * Sends one greeting card through the repository and publishes the server's string reply on
 * sendResult. A token error clears the session and raises logout.
 */
package app.greeting

import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

internal suspend fun GreetingViewModel.sendCard(
    cardId: Int,
    from: String,
    message: String
) {
    when (val t = repository.sendGreetingCards(cardId, from, message)) {
        is MDataResult.Success -> sendResult.value = t.data
        is MDataResult.Failure -> {
            if (t.e is MTokenRemoteException) {
                localRepository.clearSession()
                _mLogout.value = true
            } else {
                // Other failures post the exception's own message rather than going through
                // TextHelpers.postListFailure as the list loaders do.
                _mOnMessageError.value = t.e.message
            }
        }
    }
    _mIsViewLoading.value = false
}
