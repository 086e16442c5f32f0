package app.coupon.ui

import androidx.lifecycle.viewModelScope
import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRepositoryContract
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class CouponViewModel(
    val repository: CCCouponRepositoryContract,
    val localRepository: MLocalRepository
) : MViewModel() {

    private val couponsLoaded = MSingleLiveEvent<Boolean>()
    val coupons: MSingleLiveEvent<Boolean> get() = couponsLoaded
    val couponDetailEvent = MSingleLiveEvent<CCCoupon>()
    val couponDetail: MSingleLiveEvent<CCCoupon> get() = couponDetailEvent
    private val detailError = MSingleLiveEvent<String>()
    val detailErrorMessage: MSingleLiveEvent<String> get() = detailError
    private val cancelSuccess = MSingleLiveEvent<Boolean>()
    val cancelled: MSingleLiveEvent<Boolean> get() = cancelSuccess

    // Solicitudes
    val requestsLoaded = MSingleLiveEvent<Boolean>()
    val requests: MSingleLiveEvent<Boolean> get() = requestsLoaded
    private val requestDetailEvent = MSingleLiveEvent<CCCouponRequest>()
    val requestDetail: MSingleLiveEvent<CCCouponRequest> get() = requestDetailEvent
    private val pendingMessage = MSingleLiveEvent<String>()
    val pending: MSingleLiveEvent<String> get() = pendingMessage
    private val requestError = MSingleLiveEvent<String>()
    val requestErrorMessage: MSingleLiveEvent<String> get() = requestError
    private val cancelResult = MSingleLiveEvent<String>()
    val cancelRequestResult: MSingleLiveEvent<String> get() = cancelResult

    // Estado
    var isFirstLoad = true
    var coupons_list = listOf<CCCoupon>()
    var couponRequestsForType = listOf<CCCouponRequest>()
    var couponRequests = listOf<CCCouponRequest>()
    var couponRequestType = CCCouponRequestsEnum.PENDING.type
    var couponType = CCCouponRequestsEnum.PENDING.type

    /**
     * Records the chosen state in couponType before filtering. The result is a new list, empty
     * when nothing matches or couponRequests is not loaded yet.
     */
    fun filterCouponRequests(couponRequest: Int): List<CCCouponRequest> {
        couponType = couponRequest
        return couponRequests.filter {
            it.state == couponRequest
        }
    }

    /**
     * Works like filterCouponRequests, but reads couponRequestsForType and records the state in
     * couponRequestType.
     */
    fun filterCouponRequestForType(couponRequest: Int): List<CCCouponRequest> {
        couponRequestType = couponRequest
        return couponRequestsForType.filter {
            it.state == couponRequest
        }
    }

    fun loadCoupons() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCoupon()) {
                is MDataListResult.Success -> {
                    // The list is stored before the event fires, so observers reading coupons_list
                    // see the new data.
                    coupons_list = result.data
                    couponsLoaded.value = true
                }
                is MDataListResult.Failure -> {
                    // The message is posted for every failure. Only a token error also ends the
                    // session.
                    TextHelpers.postListFailure(result, _mOnMessageError)
                    if (result.e is MTokenRemoteException) {
                        // The session is cleared before logout is signalled, so a logout observer
                        // never finds it still stored.
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                }
            }
            // This runs after both branches, so the loading indicator is cleared on success and on
            // failure.
            _mIsViewLoading.value = false
        }
    }

    fun loadCouponRequestDetail(id: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCouponRequestDetail(id)) {
                is MDataResult.Success -> {
                    requestDetailEvent.value = result.data
                }
                is MDataResult.Failure -> {
                    // Unlike loadCoupons, only token errors go through TextHelpers. Other errors
                    // post the exception message directly.
                    if (result.e is MTokenRemoteException) {
                        TextHelpers.postResultFailure(result, _mOnMessageError)
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    fun cancelCouponRequest(couponRequestId: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.setCancelCoupon(couponRequestId)) {
                is MDataResult.Success -> {
                    // The repository's text result is forwarded unchanged for the screen to show.
                    cancelResult.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        TextHelpers.postResultFailure(result, _mOnMessageError)
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }
}
