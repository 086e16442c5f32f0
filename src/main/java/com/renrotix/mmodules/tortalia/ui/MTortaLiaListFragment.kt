/*
 * Shows records from the view model in a list split by three tabs, one per state, and opens a
 * detail screen with the tapped record. setUpUI adds the tabs, builds the adapter and starts the
 * fetch. Each non-null retrieveTortaLia result, and each later tab selection, then replaces the
 * list with viewModel.filterTortaLia for the matching state. The view model also drives the error
 * message, the progress bar and sign-off. onViewCreated registers the observers, runs setUpUI only
 * on first build or a requested reload, and attaches the tab listener last.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.renrotix.mmodules.tortalia.R
import com.renrotix.mmodules.tortalia.data.MTortaLia
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
import com.renrotix.mmodules.tortalia.databinding.FragmentMTortaLiaListBinding
import com.renrotix.mmodules.tortalia.enums.MTortaLiaEnums
import com.renrotix.mmodules.tortalia.ui.adapters.MTortaLiaAdapter
import com.renrotix.mmodules.tortalia.viewmodel.MTortaLiaViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MTortaLiaListFragment : RenrotixBaseFragment() {
    private lateinit var adapter: MRecyclerViewAdapter<MTortaLia>
    private var _binding: FragmentMTortaLiaListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
    /**
     * The view model and its four repositories are built inside the factory lambda, on first
     * access of viewModel.
     */
    private val viewModel by viewModels<MTortaLiaViewModel> {
        createFactory(MTortaLiaViewModel(MFunctionalityRepository(), MJsonRepository(), MTortaLiaRepository(),
            MLocalRepository())
        )
    }

    private fun goToDetail(entity: MTortaLia) {
        try {
            // The tapped record goes to the detail screen in the argument bundle; any exception
            // here is logged and swallowed, so the list stays on screen.
            navigation.goToView(findNavController(),R.id.action_MTortaLiaListFragment_to_MTortaLiaDetailFragment,
                bundleOf("data_medical_rest_arg" to entity))
        } catch (e: Exception) {
            mLog.e("$e")
            e.printStackTrace()
        }
    }

    private fun loadData(state: Int) {
        // Replaces the whole adapter content, so setUpUI must have run first; the filtering itself
        // happens in the view model.
        adapter.update(viewModel.filterTortaLia(state))
    }

    /** Configuración de eventos generales o específicos. **/
    private fun setUpEvents() {
        // setUpEvents runs on every onViewCreated against a binding that is kept, so old listeners
        // are removed first; otherwise one tap would load the list more than once.
        binding.tlTitles.clearOnTabSelectedListeners()
        binding.tlTitles.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow the order of addTab in setUpUI; a null tab or any other
                // position loads nothing.
                when(tab?.position) {
                    0 -> loadData(MTortaLiaEnums.REGISTERED.state)
                    1 -> loadData(MTortaLiaEnums.APPROVED.state)
                    2 -> loadData(MTortaLiaEnums.REJECTED.state)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**Configuración de observables de datos. **/
    private fun setUpObservers() {
        with(viewModel) {
            retrieveTortaLia.observe(viewLifecycleOwner) {
                // Each non-null result shows the list of the selected tab, or the registered list
                // when tab 0 or no tab is selected.
                if(it != null) when(binding.tlTitles.selectedTabPosition) {
                    1 -> loadData(MTortaLiaEnums.APPROVED.state)
                    2 -> loadData(MTortaLiaEnums.REJECTED.state)
                    else -> loadData(MTortaLiaEnums.REGISTERED.state)
                }
            }

            mOnMessageError.observe(this@MTortaLiaListFragment.viewLifecycleOwner) {
                if (it != null) this@MTortaLiaListFragment.mShowBaseError(it, binding.clContainer)
            }

            mIsViewLoading.observe(this@MTortaLiaListFragment.viewLifecycleOwner) {
                // A null or false value hides the bar.
                binding.pb.visibility = it?.let { if (it) View.VISIBLE else View.GONE } ?: View.GONE
            }

            mLogout.observe(this@MTortaLiaListFragment.viewLifecycleOwner) {
                // Any non-null value signs off.
                if (it != null) mSignOff()
            }
        }
    }

    private fun setUpUI() {
        // On an empty TabLayout the first addTab also selects tab 0; no listener is attached yet,
        // so this does not call loadData before the adapter exists.
        binding.tlTitles.addTab(binding.tlTitles.newTab().setText("REGISTRADAS"))
        binding.tlTitles.addTab(binding.tlTitles.newTab().setText("APROBADAS"))
        binding.tlTitles.addTab(binding.tlTitles.newTab().setText("RECHAZADAS"))

        adapter = MTortaLiaAdapter().getAdapter {
            goToDetail(it)
        }

        binding.rvRecord.adapter = adapter
        viewModel.getTortaLia()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) _binding = FragmentMTortaLiaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Bandeja de solicitud")
        setUpObservers()
        // The tabs are added and the data fetched only when this fragment has no adapter yet, or
        // when the view model asks for a reload. Running setUpUI again on the kept binding would
        // add a second set of tabs.
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            // Cleared so a later view recreation keeps the tabs and list already in place.
            viewModel.isReloadView = false
        }
        setUpEvents()
    }

}
