/*
 * Shows a request tray whose three tabs filter CCTortaLiaItem records by state. The view model
 * fetches the records through all() and keeps them in items, and loadData copies those with a
 * given state into the adapter, starting with REGISTERED. The TortaLiaTabListener receives this
 * fragment. Binding and adapter persist across view recreation, so tabs, adapter and listener are
 * set up once per fragment instance, and loadData needs that setup done first.
 */
package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.form.binding.TabListBinding
import app.tortalia.listener.ListErrorObserver
import app.tortalia.listener.ListLoadObserver
import app.tortalia.listener.ListNavigateLambda
import app.tortalia.listener.ListSignOffObserver
import app.tortalia.listener.ListVisibilityObserver
import app.tortalia.listener.TortaLiaTabListener
import app.tortalia.ui.RestItemAdapter
import app.tortalia.ui.RestItemViewHolders
import app.tortalia.viewmodel.TortaLiaRequestViewModel as TortaLiaListViewModel
import app.tortalia.TortaLiaRepository
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaEnums
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCTortaLiaListFragment : RenrotixBaseFragment() {

    val viewModel: TortaLiaListViewModel by viewModels {
        createFactory(TortaLiaListViewModel(TortaLiaRepository(), MLocalRepository()))
    }

    var binding: TabListBinding? = null

    private lateinit var adapter: MRecyclerViewAdapter<CCTortaLiaItem>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            val v = inflater.inflate(R.layout.fragment_cc_medical_rest_list, container, false)
            binding = TabListBinding.bind(v)
        }
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Bandeja de solicitud")

        viewModel.showLoadingLiveData.observe(viewLifecycleOwner, ListLoadObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ListErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, ListVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, ListSignOffObserver(this))

        // Guarded because the retained binding still holds the tabs and listener from the first
        // view; repeating this would add duplicate tabs and stack a second tab listener.
        if (!::adapter.isInitialized) {

            with(binding!!.tabLayout) {
                addTab(newTab().setText("REGISTRADAS"))
                addTab(newTab().setText("APROBADAS"))
                addTab(newTab().apply { text = "RECHAZADAS" })
            }

            val holders = RestItemViewHolders()
            val action = ListNavigateLambda(this)

            adapter = RestItemAdapter(holders, action, listOf())

            binding!!.recyclerView.adapter = adapter
            // A recreated fragment shows the items its view model already holds.
            loadData(CCTortaLiaEnums.REGISTERED.state)

            // firstLoad lives in the view model, so all() is requested once per view model; on
            // first creation loadData above runs before it, while items may still be empty.
            if (viewModel.firstLoad) {
                viewModel.showLoading()
                viewModel.all()
                viewModel.firstLoad = false
            }

            binding!!.tabLayout.addOnTabSelectedListener(TortaLiaTabListener(this))
        }
    }

    /**
     * Keeps the items whose state equals the argument, in their original order: for states [1, 2,
     * 1] and state 1 the adapter gets the first and third items, and with no match it gets an
     * empty list. The adapter must already be initialized.
     */
    fun loadData(state: Int) {
        val auxItems = ArrayList<CCTortaLiaItem>()
        viewModel.items.forEach {
            if (it.state == state) auxItems.add(it)
        }
        adapter.update(auxItems)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
