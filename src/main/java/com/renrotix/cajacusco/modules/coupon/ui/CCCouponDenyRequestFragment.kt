/*
 * Shows the detail of one coupon request and offers a commentary field and a cancel button. The
 * request arrives as a serializable argument in onCreate. onViewCreated ties the view model's
 * LiveData to observer classes that receive this fragment, and loads the detail only once per view
 * model. The view model is built lazily over the repository in CouponRepositoryHolder, which
 * CCCouponActivity clears on destroy. onPositionSelected finishes by posting an empty result and
 * popping back to CCCouponFragment.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.client.core.modules.coupon.binding.DenyRequestBinding
import app.coupon.dialog.DenyClickListener
import app.coupon.dialog.DenyErrorObserver
import app.coupon.dialog.DenyMessageObserver
import app.coupon.dialog.DenyProgressObserver
import app.coupon.dialog.DenyRequestObserver
import app.coupon.dialog.DenySignOffObserver
import app.coupon.ui.CouponViewModel
import app.ui.callbacks.IndexCallback
import app.coupon.remote.CouponRemoteRepository
import app.data.repositories.CouponRepositoryHolder
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRepositoryContract
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.widget.MButton
import com.renrotix.v4.mcore.ui.widget.MEditText
import com.renrotix.v4.mcore.ui.widget.MTextView

class CCCouponDenyRequestFragment : RenrotixBaseFragment(), IndexCallback {

    /**
     * Kept after the first inflation, so onCreateView returns the same view hierarchy when the
     * fragment's view is recreated; every later use assumes it is already set.
     */
    @JvmField
    var binding: DenyRequestBinding? = null

    /**
     * Null when the argument is missing or is not a CCCouponRequest; in that case no detail is
     * loaded.
     */
    @JvmField
    var couponRequest: CCCouponRequest? = null

    /**
     * The factory lambda runs only when value is first read, in onViewCreated, and the view model
     * then outlives view recreation, which is what gives isFirstLoad its meaning.
     */
    @JvmField
    val viewModelLazy: Lazy<CouponViewModel> = viewModels {
        // Reuses the shared repository, creating and storing it on first use
        val repository: CCCouponRepositoryContract = CouponRepositoryHolder.couponRepository
            ?: CouponRemoteRepository().also { CouponRepositoryHolder.couponRepository = it }
        val localRepository: MLocalRepository = MLocalRepository()
        CouponViewModel(repository, localRepository).createFactory()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.couponRequest = arguments?.getSerializable("coupon_request_arg") as? CCCouponRequest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            val view: View = inflater.inflate(R.layout.fragment_cc_coupon_deny_request, container, false)

            // Every view of the layout is required; a missing one fails with its resource name
            fun <T : View> findRequiredView(id: Int): T =
                view.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val mTextView2 = findRequiredView<MTextView>(R.id.MTextView2)
            val mTextView4 = findRequiredView<MTextView>(R.id.MTextView4)
            val btCancel = findRequiredView<MButton>(R.id.btCancel)
            val etCommentary = findRequiredView<MEditText>(R.id.etCommentary)
            val groupHour = findRequiredView<Group>(R.id.groupHour)
            // The layout's root is itself the NestedScrollView, so this cast throws
            // ClassCastException if that root changes; the same view is passed twice to the
            // binding.
            val scrollView = view as NestedScrollView
            val pb = findRequiredView<MProgressBarLayout>(R.id.pb)
            val tvCoupon = findRequiredView<MTextView>(R.id.tvCoupon)
            val tvHourTitle = findRequiredView<MTextView>(R.id.tvHourTitle)
            val tvName = findRequiredView<MTextView>(R.id.tvName)
            val tvRequestedDate = findRequiredView<MTextView>(R.id.tvRequestedDate)
            val tvRequestedHour = findRequiredView<MTextView>(R.id.tvRequestedHour)
            val divider = findRequiredView<View>(R.id.view)
            binding = DenyRequestBinding(
                    scrollView,
                    mTextView2,
                    mTextView4,
                    btCancel,
                    etCommentary,
                    groupHour,
                    scrollView,
                    pb,
                    tvCoupon,
                    tvHourTitle,
                    tvName,
                    tvRequestedDate,
                    tvRequestedHour,
                    divider
            )
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Detalle")
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed even
        // though the binding object is kept.
        getViewModel().requestDetail.observe(viewLifecycleOwner, DenyRequestObserver(this))
        getViewModel().requestError.observe(viewLifecycleOwner, DenyMessageObserver(this))
        getViewModel().mOnMessageError.observe(viewLifecycleOwner, DenyErrorObserver(this))
        getViewModel().mIsViewLoading.observe(viewLifecycleOwner, DenyProgressObserver(this))
        getViewModel().mLogout.observe(viewLifecycleOwner, DenySignOffObserver(this))
        // Because the view model survives view recreation, coming back to this fragment keeps the
        // loaded detail instead of requesting it again; the flag is cleared even when
        // couponRequest is null.
        if (getViewModel().isFirstLoad) {
            couponRequest?.let { getViewModel().loadCouponRequestDetail(it.id) }
            getViewModel().isFirstLoad = false
        }
        binding!!.btCancel.setOnClickListener(DenyClickListener(this))
    }

    fun getViewModel(): CouponViewModel = viewModelLazy.value

    /**
     * Returns an empty string for null or empty text and the trimmed text otherwise, so "  no
     * stock " gives "no stock" and "   " gives "".
     */
    fun getCommentary(): String {
        val text = binding!!.etCommentary.text
        return if (text.isNullOrEmpty()) "" else binding!!.etCommentary.text.toString().trim()
    }

    /**
     * Ignores code; posts an empty bundle under coupon_deny_request_key and pops back to
     * CCCouponFragment, leaving that destination on the stack because inclusive is false.
     */
    public override fun onPositionSelected(code: Int) {
        setFragmentResult("coupon_deny_request_key", bundleOf())
        findNavController().popBackStack(R.id.CCCouponFragment, false)
    }
}
