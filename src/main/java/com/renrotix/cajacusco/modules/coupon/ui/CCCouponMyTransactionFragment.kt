/*
 * Shows the detail of one coupon request taken from the fragment arguments and lets the user
 * cancel it through the shared coupon view model. The view model's LiveData streams are each
 * handled by a separate observer class that gets this fragment, so the screen reacts to detail,
 * cancel results, errors, loading and logout from outside this class. Dialog choices come back
 * through onPositionSelected with an integer code: DEFAULT_REQUEST_CODE starts the cancel call,
 * and code 1 posts an empty fragment result and returns to the coupon screen.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment

import app.client.core.modules.coupon.binding.CouponTransactionBinding
import app.coupon.dialog.CancelRequestClickListener
import app.coupon.dialog.MyTransactionErrorObserver
import app.coupon.dialog.MyTransactionMessageObserver
import app.coupon.dialog.MyTransactionProgressObserver
import app.coupon.dialog.MyTransactionSignOffObserver
import app.coupon.dialog.RequestDetailObserver
import app.coupon.ui.CouponViewModel
import app.ui.callbacks.IndexCallback
import app.data.repositories.CouponRepositoryHolder
import app.coupon.remote.CouponRemoteRepository

class CCCouponMyTransactionFragment : RenrotixBaseFragment(), IndexCallback {

    lateinit var binding: CouponTransactionBinding
    var couponRequest: CCCouponRequest? = null

    // Reuses the shared coupon repository, creating it on first use
    val viewModel: CouponViewModel by viewModels {
        val repository = CouponRepositoryHolder.couponRepository
            ?: CouponRemoteRepository().also { CouponRepositoryHolder.couponRepository = it }
        CouponViewModel(repository, MLocalRepository()).createFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent argument, or one that is not a CCCouponRequest, leaves couponRequest null, and
        // then neither the detail load nor the cancel call is made.
        couponRequest = arguments?.getSerializable("coupon_request_arg") as? CCCouponRequest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is destroyed, so coming back to this fragment reuses
        // the same view tree instead of inflating a new one.
        if (!this::binding.isInitialized) {
            binding = CouponTransactionBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Detalle")

        // Add Observers
        viewModel.requestDetail.observe(viewLifecycleOwner, RequestDetailObserver(this))
        viewModel.cancelResultExposed.observe(viewLifecycleOwner, MyTransactionMessageObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, MyTransactionErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, MyTransactionProgressObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, MyTransactionSignOffObserver(this))

        // Load the request detail only on first display
        if (viewModel.isFirstLoad) {
            couponRequest?.let { viewModel.loadCouponRequestDetail(it.id) }
            viewModel.isFirstLoad = false
        }

        binding!!.btCancel.setOnClickListener(CancelRequestClickListener(this))
    }

    /**
     * The dialog reports the chosen option to onPositionSelected, because this fragment is set as
     * its listener.
     */
    fun showMessageDialog(message: String, code: Int, icon: Int, visibleCancel: Boolean) {
        val dialog = CCMessageDialog().newInstance(message, icon = icon, visibleCancel = visibleCancel, code = code)
        dialog.show(childFragmentManager, CCMessageDialog.TAG)
        dialog.listener = this
    }

    /**
     * Codes other than DEFAULT_REQUEST_CODE and 1 are ignored.
     */
    override fun onPositionSelected(code: Int) {
        when (code) {
            DEFAULT_REQUEST_CODE -> {
                couponRequest?.let { viewModel.cancelCouponRequest(it.id) }
            }

            1 -> {
                setFragmentResult("coupon_my_transaction_key", bundleOf())
                // Passing false pops every entry above CCCouponFragment but keeps that screen, so
                // it can receive the result posted just before.
                findNavController().popBackStack(R.id.CCCouponFragment, false)
            }
        }
    }

    companion object {

        const val DEFAULT_REQUEST_CODE = 0
    }
}
