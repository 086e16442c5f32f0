/*
 * Fetches one coupon's detail by the stored id and writes the outcome into the view model: the
 * coupon on success, otherwise an error message, plus session clearing and logout when the failure
 * is a token exception.
 */
package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

/**
 * Carga detalle de cupón por id.
 */
class CouponDetailLoader(
    private val viewModel: CouponViewModel,
    private val couponId: Int
) {
    suspend fun load() {
        when (val result = viewModel.repository.getCouponDetail(couponId)) {
            is MDataResult.Success -> viewModel.couponDetailEvent.value = result.data
            is MDataResult.Failure -> {
                if (result.e is MTokenRemoteException) {
                    TextHelpers.postResultFailure(result, viewModel._mOnMessageError)
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else {
                    viewModel._mOnMessageError.value = result.e.message
                }
            }
        }
        // Runs after either branch, lowering the flag loadCouponDetail raised.
        viewModel._mIsViewLoading.value = false
    }
}
