/*
 * Fetches the coupon request list into the view model, storing the list and firing requestsLoaded
 * on success; any failure posts its message and, for a token exception, also clears the session
 * and signals logout.
 */
package app.coupon.ui

import app.text.util.TextHelpers
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

/**
 * Carga lista de solicitudes de cupón.
 */
class CouponRequestLoader(
    private val viewModel: CouponViewModel
) {
    suspend fun load() {
        when (val result = viewModel.repository.getCouponRequest()) {
            is MDataListResult.Success -> {
                // Stored before the event fires so observers reading couponRequests see the new
                // list.
                viewModel.couponRequests = result.data
                viewModel.requestsLoaded.value = true
            }
            is MDataListResult.Failure -> {
                TextHelpers.postListFailure(result, viewModel._mOnMessageError)
                if (result.e is MTokenRemoteException) {
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                }
            }
        }
        viewModel._mIsViewLoading.value = false
    }
}
