package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TransactionCouponsLoader(private val viewModel: CouponViewModel) {
    suspend fun loadTransactionCoupons() {
        // Every branch of this when falls through, so the loading flag below is cleared after
        // success and after both kinds of failure.
        when (val response = viewModel.coreRepository.getMyTransactionCoupon()) {
            is MDataListResult.Success -> {
                // The list is stored before cancelSuccess fires, so an observer reacting to that
                // flag already sees the new data.
                viewModel.transactionCouponRequest = response.data
                viewModel.cancelSuccess.setValue(true)
            }
            is MDataListResult.Failure -> if (response.e is MTokenRemoteException) {
                // An expired or invalid token ends the session
                TextHelpers.postListFailure(response, viewModel._mOnMessageError)
                viewModel.localRepository.clearSession()
                viewModel._mLogout.setValue(true)
            } else {
                TextHelpers.postListFailure(response, viewModel._mOnMessageError)
            }
        }
        viewModel._mIsViewLoading.setValue(false)
    }
}
