package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class CouponRequester(private val viewModel: CouponViewModel, private val couponId: Int, private val couponCode: String, private val companyID: String) {
    suspend fun request() {
        when (val response =  viewModel.coreRepository.requestCoupon(couponId, couponCode, companyID)) {
            is MDataResult.Success -> viewModel.detailError.setValue(response.data)
            is MDataResult.Failure -> if (response.e is MTokenRemoteException) {
                // A token failure posts its message, then clears the stored session, then signals
                // logout. Other failures only show the exception message.
                TextHelpers.postResultFailure(response, viewModel._mOnMessageError)
                viewModel.localRepository.clearSession()
                viewModel._mLogout.setValue(true)
            } else viewModel._mOnMessageError.setValue(response.e.message)
        }
        // Reached after success and after both failure paths.
        viewModel._mIsViewLoading.setValue(false)
    }
}
