package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class CouponDecliner(private val viewModel: CouponViewModel, private val couponId: Int, private val reason: String) {
    suspend fun decline() {
        when (val response =  viewModel.coreRepository.setDeclineCoupon( couponId, reason)) {
            is MDataResult.Success -> viewModel.requestError.setValue(response.data)
            is MDataResult.Failure -> if (response.e is MTokenRemoteException) {
                // A token failure posts its message first, then clears the session and signals
                // logout. Any other failure leaves the session intact.
                TextHelpers.postResultFailure(response, viewModel._mOnMessageError)
                viewModel.localRepository.clearSession()
                viewModel._mLogout.setValue(true)
            } else viewModel._mOnMessageError.setValue(response.e.message)
        }
        // Reached after success and after either failure path.
        viewModel._mIsViewLoading.setValue(false)
    }
}
