/*
 * Fetches a user's refunds from the JSON endpoint, converts each with toRefund and publishes the
 * list on RefundListViewModel. Token failures clear the session and trigger logout, other failures
 * post an error, and loading ends in either case.
 */
package app.refund.viewmodel

import app.text.util.postResultFailure
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun RefundListViewModel.loadRefunds(userId: Long) {
    when (val result = repository.getDataJson(userId, MUrlEnum.URL_JSON.path,
        CCRefundResponse::class.java)) {
        is MDataResult.Success -> {
            // A payload of another type, or one with null data, gives null, so observers can
            // receive null rather than an empty list.
            val refunds: List<CCRefund>? = (result.data as? CCRefundResponse)?.data
                ?.map { it.toRefund() }
            mutableRefunds.value = refunds
        }
        is MDataResult.Failure -> {
            if (result.e is MTokenRemoteException) {
                localRepository.clearSession()
                _mLogout.value = true
            } else {
                postResultFailure(result, _mOnMessageError)
            }
        }
    }
    _mIsViewLoading.value = false
}
