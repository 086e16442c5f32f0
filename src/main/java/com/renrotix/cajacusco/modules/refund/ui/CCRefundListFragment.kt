/*
 * Shows refund request items in three tabs by state, refreshing the list through loadData with the
 * items the ViewModel already holds. The ViewModel gets the RefundRepository kept in
 * RefundRepositoryHolder, which CCRefundListActivity clears on destroy. Tabs, the adapter and the
 * tab listener are set up once per fragment instance, because the binding is retained across
 * views. Error, loading, sign-off and loaded streams go to observer classes that receive this
 * fragment, and the item fetch starts only on the ViewModel's first use.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundEnums
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.ui.binding.form.TabListFormBinding
import app.refund.attachment.RefundRepository
import app.data.repositories.RefundRepositoryHolder
import app.refund.listeners.ListErrorObserver
import app.refund.listeners.ListVisibilityObserver
import app.refund.listeners.RefundItemNavigator
import app.refund.listeners.RefundTabListener
import app.refund.listeners.ReloadOnRegisteredObserver
import app.refund.listeners.ListSignOffObserver
import app.refund.ui.RefundItemAdapter
import app.refund.ui.RefundItemHolders
import app.refund.viewmodel.RefundFormViewModel
import app.refund.viewmodel.loadRefundItems
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CCRefundListFragment : RenrotixBaseFragment() {

    private val viewModel: RefundFormViewModel by viewModels {
        // The Elvis operator binds looser than also, so also applies only to the new
        // RefundRepository. That means the holder is written only when it was null, and an
        // existing repository is reused unchanged.
        RefundFormViewModel(
            // Reuses the repository shared by the refund screens, creating it once
            RefundRepositoryHolder.refundRepository ?: RefundRepository()
                .also { RefundRepositoryHolder.refundRepository = it },
            MJsonRepository(),
            MLocalRepository()).createFactory()
    }

    private lateinit var adapter: MRecyclerViewAdapter<CCRefundItem>
    var binding: TabListFormBinding? = null

    /**
     * Shows only the items whose state equals the given value; if none match, the adapter receives
     * an empty list and the list is cleared. Public so that collaborators given this fragment can
     * switch the displayed state.
     */
    fun loadData(state: Int) {
        val headerList = viewModel.refundItems.filter { v -> v.state == state }
        adapter.update(headerList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = TabListFormBinding.inflate(inflater, container, false)
            return binding!!.rootLayout
        }
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Bandeja de solicitud")
        viewModel.loaded.observe(viewLifecycleOwner, ReloadOnRegisteredObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ListErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, ListVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, ListSignOffObserver(this))

        if (!::adapter.isInitialized) {
            // Tabs are added in this order, so index 0, the defaultTab, is the registered tab.
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText("REGISTRADAS"))
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText("APROBADAS"))
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText("RECHAZADAS"))
            adapter = RefundItemAdapter(
                RefundItemHolders(),
                RefundItemNavigator(this),
                emptyList())

            binding!!.recyclerView.adapter = adapter
            // A recreated fragment shows the items its view model already holds.
            loadData(CCRefundEnums.REGISTERED.state)
            // Added after the tabs exist, so TabLayout's automatic selection of the first added
            // tab never reaches the listener. The initial list comes from the loadData call above
            // instead.
            binding!!.tabLayout.addOnTabSelectedListener(RefundTabListener(this))
        }
        // As in the landing screen, the flag in the ViewModel makes the fetch run once per
        // ViewModel. A recreated view skips it and hides the progress layout.
        if (viewModel.firstLoad) {
            viewModel.viewModelScope.launch { viewModel.loadRefundItems() }
            viewModel.firstLoad = false
        } else binding!!.progressLayout.visibility = View.GONE
    }

    companion object {
        /** The tab shown first: registered requests. */
        const val defaultTab = 0
    }
}
