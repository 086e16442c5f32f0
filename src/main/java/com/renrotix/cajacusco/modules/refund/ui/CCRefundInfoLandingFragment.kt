/*
 * Shows the refunds for the functionality whose id and name come from the activity arguments, and
 * uses that name as the screen title. The view binding, the adapter and the load state outlive a
 * single view, so a recreated view reuses the same layout and list. Four LiveData streams from
 * RefundListViewModel are handed to small observer classes that receive this fragment. A load
 * starts only on the ViewModel's first use; after that the progress layout is simply hidden.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.ui.binding.form.ProgressListBinding
import app.refund.listeners.LandingErrorObserver
import app.refund.listeners.LandingSignOffObserver
import app.refund.listeners.LoadingVisibilityObserver
import app.refund.listeners.RefundClickHandler
import app.refund.listeners.RefundListObserver
import app.refund.ui.RefundInfoAdapter
import app.refund.ui.RefundInfoHolders
import app.refund.viewmodel.RefundListViewModel
import app.refund.viewmodel.loadRefunds
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CCRefundInfoLandingFragment : RenrotixFragment() {

    /**
     * The factory lambda runs only when no RefundListViewModel exists yet for this fragment, so
     * each repository pair is built once per ViewModel.
     */
    private val viewModel: RefundListViewModel by viewModels {
        RefundListViewModel(MJsonRepository(), MLocalRepository()).createFactory()
    }

    lateinit var adapter: MRecyclerViewAdapter<CCRefund>
    /**
     * Kept on the fragment instead of per view, so onCreateView can hand back the same root layout
     * after the view is destroyed and recreated.
     */
    var binding: ProgressListBinding? = null

    private var functionalityId : Long? = null
    private var functionalityName  : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the id stays null and no load is started; a bundle without the
        // key gives 0, which is still passed to loadRefunds.
        functionalityId = mActivityArguments?.getLong("functionality_id_arg")
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // Inflated with attachToRoot false because the fragment manager attaches the returned
            // view to the container itself.
            binding = ProgressListBinding.inflate(inflater, container, false)
            return binding!!.rootLayout
        }
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)

        // Bound to viewLifecycleOwner, so these observers are dropped when the view is destroyed
        // and registered again here without stacking duplicates.
        viewModel.refunds.observe(viewLifecycleOwner, RefundListObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, LandingErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, LandingSignOffObserver(this))

        // The adapter is created once per fragment instance; later views of the same instance
        // rely on the retained binding. The load runs once per ViewModel.
        if (!::adapter.isInitialized) {
            adapter = RefundInfoAdapter(
                RefundInfoHolders(),
                RefundClickHandler(this),
                emptyList())
            binding!!.recyclerView.adapter = adapter
        }
        // firstLoad lives in the ViewModel, so it survives view recreation. The load runs in
        // viewModelScope, so leaving the screen does not cancel it.
        if (viewModel.firstLoad) {
            functionalityId?.let { id -> viewModel.viewModelScope.launch { viewModel.loadRefunds(id) } }

            // Cleared as soon as the coroutine is launched, not when it finishes, so a quick view
            // recreation does not start a second load.
            viewModel.firstLoad = false
        } else binding!!.progressLayout.visibility = View.GONE
    }

}
