/*
 * Keeps the coupon screens' state and turns each action into a repository call launched in
 * viewModelScope. Every method that launches first raises the shared loading flag; some handle the
 * result inline, others pass the view model to a loader class that writes its public fields and
 * events directly. Results leave through MSingleLiveEvent fields, while lists stay in plain fields
 * that observers read once the matching event fires. The filter methods narrow those lists by
 * state and remember the chosen state.
 */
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

    /**
     * Set to true only after coupons_list is replaced, so observers treat it as a cue to read the
     * list.
     */
    private val couponsLoaded = MSingleLiveEvent<Boolean>()
    val couponsLoadedExposed: MSingleLiveEvent<Boolean> get() = couponsLoaded
    val couponDetailEvent = MSingleLiveEvent<CCCoupon>()
    val couponDetailExposed: MSingleLiveEvent<CCCoupon> get() = couponDetailEvent
    val detailError = MSingleLiveEvent<String>()
    val detailErrorExposed: MSingleLiveEvent<String> get() = detailError
    val cancelSuccess = MSingleLiveEvent<Boolean>()
    val cancelSuccessExposed: MSingleLiveEvent<Boolean> get() = cancelSuccess

    // Solicitudes
    val requestsLoaded = MSingleLiveEvent<Boolean>()
    val requestsLoadedExposed: MSingleLiveEvent<Boolean> get() = requestsLoaded
    private val requestDetailEvent = MSingleLiveEvent<CCCouponRequest>()
    val requestDetail: MSingleLiveEvent<CCCouponRequest> get() = requestDetailEvent
    val pendingMessage = MSingleLiveEvent<String>()
    val pendingMessageExposed: MSingleLiveEvent<String> get() = pendingMessage
    val requestError = MSingleLiveEvent<String>()
    val requestErrorMessage: MSingleLiveEvent<String> get() = requestError
    private val cancelResult = MSingleLiveEvent<String>()
    val cancelResultExposed: MSingleLiveEvent<String> get() = cancelResult

    // Estado
    var isFirstLoad = true
    /**
     * Replaced by each successful loadCoupons; a failed fetch leaves the previous list in place.
     */
    var coupons_list = listOf<CCCoupon>()
    var couponRequestsForType = listOf<CCCouponRequest>()
    var couponRequests = listOf<CCCouponRequest>()
    /**
     * Starts at PENDING's type and is overwritten by each filterCouponRequestForType call, which
     * requestTypeFilter reports.
     */
    var couponRequestType = CCCouponRequestsEnum.PENDING.type
    var couponType = CCCouponRequestsEnum.PENDING.type

    // The names the loaders, screens and observers use for the members above.
    val coreRepository: CCCouponRepositoryContract get() = repository
    /**
     * Delegates get and set to couponRequestsForType, so assigning here changes the list
     * filterCouponRequestForType reads.
     */
    var transactionCouponRequest: List<CCCouponRequest> by this::couponRequestsForType
    val requestsForType: List<CCCouponRequest> get() = couponRequestsForType
    val requestTypeFilter: Int get() = couponRequestType
    val couponRequestFilter: Int get() = couponType
    fun filterRequestsByType(state: Int) = filterCouponRequestForType(state)
    fun filterRequestsByState(state: Int) = filterCouponRequests(state)

    /**
     * Records the state in couponType, then returns a new list of stored requests whose state
     * equals it; for states 1, 2, 1 and a filter of 1, the first and third come back. No match or
     * an empty store gives an empty list.
     */
    fun filterCouponRequests(couponRequest: Int): List<CCCouponRequest> {
        couponType = couponRequest
        return couponRequests.filter {
            it.state == couponRequest
        }
    }

    /**
     * Same matching over couponRequestsForType, recording the state in couponRequestType instead.
     */
    fun filterCouponRequestForType(couponRequest: Int): List<CCCouponRequest> {
        couponRequestType = couponRequest
        return couponRequestsForType.filter {
            it.state == couponRequest
        }
    }

    /**
     * The flag is raised before launch so progress shows at once, and lowered after either result
     * branch.
     */
    fun loadCoupons() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCoupon()) {
                is MDataListResult.Success -> {
                    coupons_list = result.data
                    couponsLoaded.value = true
                }
                is MDataListResult.Failure -> {
                    TextHelpers.postListFailure(result, _mOnMessageError)
                    // After the message is posted, a token exception also clears local session
                    // data and sets _mLogout.
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Posts through TextHelpers only for token failures; any other failure puts the exception's
     * own message into _mOnMessageError.
     */
    fun loadCouponRequestDetail(id: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getCouponRequestDetail(id)) {
                is MDataResult.Success -> {
                    requestDetailEvent.value = result.data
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

    /**
     * On success the repository's string result is emitted through cancelResult; failures split
     * exactly as in loadCouponRequestDetail.
     */
    fun cancelCouponRequest(couponRequestId: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.setCancelCoupon(couponRequestId)) {
                is MDataResult.Success -> {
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

    /** The coupon_request_key result (CouponFragmentAction kind 0): a request was made, so the coupons left are read again. */
    fun cancel() = loadCoupons()

    /**
     * Raises the loading flag here; CouponDetailLoader lowers it once its fetch ends.
     */
    fun loadCouponDetail(couponId: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch { CouponDetailLoader(this@CouponViewModel, couponId).load() }
    }

    /**
     * Runs CouponRequester in viewModelScope, so the coroutine is cancelled if this view model is
     * cleared.
     */
    fun requestCoupon(couponId: Int, date: String, hour: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch { CouponRequester(this@CouponViewModel, couponId, date, hour).request() }
    }

    fun loadTransactions() {
        _mIsViewLoading.value = true
        viewModelScope.launch { TransactionCouponsLoader(this@CouponViewModel).loadTransactionCoupons() }
    }

    /**
     * Raises the loading flag; CouponRequestLoader clears it and fills couponRequests.
     */
    fun loadRequests() {
        _mIsViewLoading.value = true
        viewModelScope.launch { CouponRequestLoader(this@CouponViewModel).load() }
    }

    /** The caller raises the loading flag and launches it (CCCouponFragment, dialog code 2). */
    suspend fun acceptCouponRequest(couponRequestId: Int) = CouponAcceptor(this, couponRequestId).accept()

    /**
     * Raises the loading flag, then passes the id and reason to CouponDecliner unchanged.
     */
    fun denyRequest(couponRequestId: Int, reason: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch { CouponDecliner(this@CouponViewModel, couponRequestId, reason).decline() }
    }
}
