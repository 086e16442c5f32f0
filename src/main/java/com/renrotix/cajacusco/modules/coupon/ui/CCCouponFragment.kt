/*
 * Shows a coupon screen with a top tab bar for coupons and the user's transactions, plus a
 * requests tab for sessions with the boss role. The transactions and requests areas each have
 * pending, approved and rejected sub-tabs. A CouponViewModel built on a shared coupon repository
 * exposes LiveData that observer objects bind to the views, while tabs and adapters are built once
 * on a binding kept across view recreation. onPositionSelected acts on selectedRequest by
 * cancelling it, accepting it, or changing its state locally and refilling the matching adapter.
 * onCreateView must run before onViewCreated, since it assigns the container bindings that the
 * setup uses.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.cajacusco.shared.common.data.enums.CCRolEnum
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

import app.client.main.modules.coupon.databinding.FragmentCcCouponBinding
import app.client.main.modules.coupon.databinding.LayoutContainerMyTransactionBinding
import app.client.main.modules.coupon.databinding.LayoutContainerRequestBinding
import app.coupon.dialog.AdapterRefreshObserver
import app.coupon.dialog.CouponErrorObserver
import app.coupon.dialog.CouponListObserver
import app.coupon.dialog.CouponMessageObserver
import app.coupon.dialog.CouponSignOffObserver
import app.coupon.dialog.LoadingVisibilityObserver
import app.coupon.dialog.MyTransactionRefreshObserver
import app.coupon.dialog.MyTransactionTabListener
import app.coupon.dialog.NavigateToRequestLambda
import app.coupon.dialog.PendingMessageObserver
import app.coupon.dialog.RequestTabListener
import app.coupon.dialog.TabSelectionListener
import app.coupon.request.ui.row.CouponAdapter
import app.coupon.request.ui.row.CouponRowHolders
import app.coupon.request.ui.row.PendingCouponRequestAdapter
import app.coupon.request.ui.row.PendingCouponRequestHolders
import app.coupon.request.ui.row.TransactionCouponRequestAdapter
import app.coupon.request.ui.row.TransactionCouponRequestHolders
import app.coupon.ui.CouponViewModel
import app.data.repositories.CouponRepositoryHolder
import app.coupon.remote.CouponRemoteRepository
import app.ui.callbacks.IndexCallback

import kotlinx.coroutines.launch
import unnamed.CouponFragmentAction
import unnamed.CouponItemAction

/**
 * Also serves as an IndexCallback, so integer codes can drive the actions on the selected request.
 */
class CCCouponFragment : RenrotixBaseFragment() , IndexCallback {

    /**
     * Kept after the view is destroyed, so onCreateView returns the same hierarchy instead of
     * inflating a new one.
     */
    var binding: FragmentCcCouponBinding? = null
    /**
     * Whether this is initialized is what marks the one-time tab and adapter setup as done.
     */
    lateinit var couponAdapter: MRecyclerViewAdapter<CCCoupon>
    lateinit var layoutContainerTransaction: LayoutContainerMyTransactionBinding
    lateinit var layoutContainerRequests: LayoutContainerRequestBinding
    lateinit var adapterMyTransaction: MRecyclerViewAdapter<CCCouponRequest>
    lateinit var adapterRequest: MRecyclerViewAdapter<CCCouponRequest>

    /**
     * Built lazily on first access. It reuses the repository in CouponRepositoryHolder, or creates
     * a CouponRemoteRepository and stores it there so later instances share it. An
     * MLocalRepository is created for each view model.
     */
    val viewModel: CouponViewModel by viewModels {
        val couponRepository = CouponRepositoryHolder.couponRepository ?: run {
            val newRepo = CouponRemoteRepository()
            CouponRepositoryHolder.couponRepository = newRepo
            newRepo
        }
        createFactory(CouponViewModel(couponRepository,MLocalRepository()))
    }

    /**
     * Used as the screen title, and stays empty when the activity arguments lack it.
     */
    var functionalityName: String = ""

    /**
     * The request that every positional action works on; when it is null, all four codes do
     * nothing.
     */
    var selectedRequest: CCCouponRequest? = null

    /**
     * Code 0 asks the view model to cancel, code 1 cancels locally, code 2 accepts, and code 3
     * moves the request from pending to approved locally; any other value is ignored.
     */
    override fun onPositionSelected(position: Int) {
        when(position){
            0 -> {
                selectedRequest?.let{request ->
                    viewModel.cancelCouponRequest(request.id)
                }
            }
            1 -> {
               cancelSelectedRequest()
            }
            2 -> {
                selectedRequest?.let {
                    val requestId = it.id
                    // The loading flag is raised before the coroutine starts, so the loading
                    // observer shows progress while the accept runs in viewModelScope.
                    viewModel._mIsViewLoading.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.acceptCouponRequest(requestId)
                    }
                }
            }
            3 -> {
                // For example, an approved pending request gets state APPROVED and the requests
                // list is refilled from the pending filter.
                updateRequestState(CCCouponRequestsEnum.PENDING.type,
                    CCCouponRequestsEnum.APPROVED.type)
            }
        }
    }

    /**
     * Marks the selected request as cancelled in the view model's requestsForType list, then
     * refills the transactions adapter with the pending-type filter.
     */
    fun cancelSelectedRequest() {
        selectedRequest?.let { request ->
            val requestsForType = viewModel.requestsForType
            // Matches on id rather than on reference; an index of -1 leaves the list and adapter
            // untouched.
            val requestIndex = requestsForType.indexOfFirst { it.id == request.id }
            if (requestIndex >= 0) {
                requestsForType[requestIndex].state = CCCouponRequestsEnum.CANCELLED.type
                adapterMyTransaction.reset()
                adapterMyTransaction.update(
                    viewModel.filterRequestsByType(CCCouponRequestsEnum.PENDING.type)
                )
            }
        }
    }

    /**
     * Sets newState on the matching entry of couponRequests and refills the requests adapter from
     * filterRequestsByState(oldState), the state list the request is leaving.
     */
    fun updateRequestState(oldState: Int, newState: Int) {
        selectedRequest?.let { request ->
            val requestsForState = viewModel.couponRequests
            val requestIndex = requestsForState.indexOfFirst { it.id == request.id }
            if (requestIndex >= 0) {
                requestsForState[requestIndex].state = newState
                adapterRequest.reset()
                adapterRequest.update(viewModel.filterRequestsByState(oldState))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Get Fragment input parameters
        mActivityArguments?.getLong("functionality_id_arg")
        // Falls back to an empty title when there are no arguments or the key is absent.
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""

        // Fragment results
        setFragmentResultListener("coupon_request_key", CouponFragmentAction(0, this))
        setFragmentResultListener("coupon_my_transaction_key", CouponFragmentAction(1, this))
        // The denied request leaves the pending requests, as an approved one does (dialog code 3).
        setFragmentResultListener("coupon_deny_request_key", CouponFragmentAction(2, this))

    }

    /**
     * Returns the retained root when one exists; otherwise it inflates the layout once and
     * captures the two included container bindings.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        binding?.root ?: FragmentCcCouponBinding.inflate(
            inflater, container, false
        ).also {
            // Stored before the lateinit containers are set, so onViewCreated can rely on all
            // three.
            binding = it
            layoutContainerTransaction = it.includeTransactionContainer
            layoutContainerRequests = it.includeRequestsContainer
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set Title
        setCustomTitle(functionalityName)

        // Observers
        viewModel.couponsLoadedExposed.observe(viewLifecycleOwner, CouponListObserver(this))
        // Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed and is
        // registered again on each recreation. LiveData then redelivers the latest value.
        viewModel.cancelSuccessExposed.observe(viewLifecycleOwner, MyTransactionRefreshObserver(this))
        viewModel.cancelResultExposed.observe(viewLifecycleOwner, CouponMessageObserver(this))
        viewModel.requestsLoadedExposed.observe(viewLifecycleOwner, AdapterRefreshObserver(this))
        viewModel.pendingMessageExposed.observe(viewLifecycleOwner, PendingMessageObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, CouponErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, CouponSignOffObserver(this))

        // Tabs and adapters live on the retained binding. They are set up once per fragment
        // instance, otherwise the tabs would be added again each time the view is recreated.
        if (!::couponAdapter.isInitialized) {

            // Safe to force here because onCreateView has already assigned the binding.
            val tlTitles = binding!!.tlTitles
            tlTitles.addTab(tlTitles.newTab().setText("Cupones"))
            tlTitles.addTab(tlTitles.newTab().setText("Mis transacciones"))

            val localSession = viewModel.localRepository.getWLSession(
                CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key,
                CCAffiliate::class.java
            )
            // A missing session or any other role leaves only the two top tabs.
            if (localSession?.rolId == CCRolEnum.BOSS.type) {
                tlTitles.addTab(tlTitles.newTab().setText("Solicitudes"))
            }

            // The two containers get identical sub-tabs in the same order, so positions 0, 1 and 2
            // mean pending, approved and rejected in both.
            with(layoutContainerTransaction.tabLayout) {
                addTab(newTab().setText("Pendientes"))
                addTab(newTab().setText("Aprobado"))
                addTab(newTab().setText("Rechazado"))
            }
            with(layoutContainerRequests.tabLayout) {
                addTab(newTab().setText("Pendientes"))
                addTab(newTab().setText("Aprobado"))
                addTab(newTab().setText("Rechazado"))
            }

            // Coupons
            couponAdapter = CouponAdapter(
                CouponRowHolders(),
                NavigateToRequestLambda(this),
                emptyList()
            )
            // All three adapters start empty, and the view model observers fill them later.
            binding!!.rvCoupon.adapter = couponAdapter

            // My Transactions
            adapterMyTransaction = TransactionCouponRequestAdapter(
                TransactionCouponRequestHolders(),
                CouponItemAction(0, this),
                emptyList()
            )
            layoutContainerTransaction.recyclerView.adapter = adapterMyTransaction

            // Requests
            adapterRequest = PendingCouponRequestAdapter(
                PendingCouponRequestHolders(),
                CouponItemAction(1, this),
                emptyList()
            )
            layoutContainerRequests.recyclerView.adapter = adapterRequest

            // Coupons are requested only during this one-time setup; recreated views get their
            // data from the observers above.
            viewModel.loadCoupons()
            viewModel.isFirstLoad = false
        }

        // Listeners
        binding!!.tlTitles.clearOnTabSelectedListeners()
        // Existing listeners are cleared first, so each tab layout keeps exactly one listener
        // however often the view is recreated.
        binding!!.tlTitles.addOnTabSelectedListener(TabSelectionListener(this))
        layoutContainerTransaction.tabLayout.clearOnTabSelectedListeners()
        layoutContainerTransaction.tabLayout.addOnTabSelectedListener(MyTransactionTabListener(this))
        layoutContainerRequests.tabLayout.clearOnTabSelectedListeners()
        layoutContainerRequests.tabLayout.addOnTabSelectedListener(RequestTabListener(this))
    }

    /**
     * Forwards itemPoint and args to the navigation helper with this fragment's NavController. Any
     * exception is logged and printed, and the fragment stays where it is.
     */
    fun navigateTo(itemPoint: Int, args: Bundle?) {
        try {
            navigation.goToView(findNavController(), itemPoint, args)
        } catch (ea: Exception) {
            mLog.e(ea.toString())
            ea.printStackTrace()
        }
    }

    /**
     * The defaults of -1 for code and dialog type and false for messageTag give a plain message
     * with the cancel button hidden, because messageTag controls that button.
     */
    fun showMessageDialog(
        message: String,
        code: Int = -1,
        typeDialog: Int = -1,
        messageTag: Boolean = false
    ) {
        val dialog = CCMessageDialog().newInstance(
            message = message,
            icon = typeDialog,
            visibleCancel = messageTag,
            code = code
        )
        dialog.show(
            childFragmentManager,
            CCMessageDialog.TAG
        )
        // The listener is set after show, and it registers this fragment, which implements
        // IndexCallback.
        dialog.setListener(this)
    }
}
