/*
 * Loads the refund items into the form view model and signals loaded on success. A failure always
 * posts its message first, and a token failure also clears the session and triggers logout.
 */
package app.refund.viewmodel

import app.text.util.postListFailure
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun RefundFormViewModel.loadRefundItems() {
    when (val result = refundRepository.getRefund()) {
        is MDataListResult.Success -> {
            refundItems = result.data
            mutableLoaded.value = true
        }
        is MDataListResult.Failure -> {
            postListFailure(result, _mOnMessageError)
            if (result.e is MTokenRemoteException) {
                localRepository.clearSession()
                _mLogout.value = true
            }
        }
    }
    _mIsViewLoading.value = false
}
