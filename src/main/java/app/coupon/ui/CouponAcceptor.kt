package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class CouponAcceptor(private val viewModel: CouponViewModel, private val couponId: Int) {
    suspend fun accept() {
        when (val response =  viewModel.coreRepository.setAcceptCoupon(couponId)) {
            is MDataResult.Success -> viewModel.pendingMessage.setValue(response.data)
            is MDataResult.Failure -> if (response.e is MTokenRemoteException) {
                // A token failure still posts its message before the session is cleared and logout
                // is signalled.
                TextHelpers.postResultFailure(response, viewModel._mOnMessageError)
                viewModel.localRepository.clearSession()
                viewModel._mLogout.setValue(true)
            } else viewModel._mOnMessageError.setValue(response.e.message)
        }
        // Cleared on every outcome of the accept call, not only on success.
        viewModel._mIsViewLoading.setValue(false)
    }
}
