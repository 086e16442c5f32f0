/*
 * Runs a tabbed search screen in which each of six tabs maps to its own RecyclerView, and only the
 * chosen tab's list is visible. onCreateView binds the layout first, and onViewCreated then
 * subscribes observers to the SearchViewModel, builds the tabs and adapters, and starts the first
 * load. Observer and listener objects are handed this fragment and call back into it. Tab order
 * must match the order of recyclerViews, because selectedView picks a list by tab index.
 */
package com.renrotix.cajacusco.modules.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.mmodules.search.adapter.CoverageAdapter
import com.renrotix.mmodules.search.adapter.ProviderAdapter
import com.renrotix.mmodules.search.adapter.ServicesAdapter
import com.renrotix.mmodules.search.data.MSearchRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.client.common.modules.search.databinding.CCSearchBinding
import app.search.listeners.ContentVisibilityObserver
import app.search.listeners.FaqExpandHandler
import app.search.listeners.ItemClickHandler
import app.search.listeners.LoadingVisibilityObserver
import app.search.listeners.NoOpCoverageHandler
import app.search.listeners.ProviderClickHandler
import app.search.listeners.RetrySearchObserver
import app.search.listeners.SearchActionListener
import app.search.listeners.SearchErrorObserver
import app.search.listeners.SearchResultsObserver
import app.search.listeners.SearchTabListener
import app.search.listeners.ServiceClickHandler
import app.search.listeners.SignOffObserver
import app.search.list.ContactListAdapter
import app.search.list.FaqListAdapter
import app.search.list.SearchResultsAdapter
import app.helpcenter.search.ContactLoadLambda
import app.helpcenter.search.SearchViewModel
import kotlinx.coroutines.launch

class CCSearchFragment : RenrotixFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CCSearchBinding

    /**
     * Returns the search box text trimmed, for example "  agua " gives "agua", or an empty result
     * when the box has no text.
     */
    fun getTextSearch(): String
        {
            return (if (binding!!.etSearch.text != null && binding!!.etSearch.text!!.isNotEmpty()) binding!!.etSearch.text.toString().trim() else "")
        }

    /**
     * All six are assigned in onViewCreated, so reading one before that throws.
     */
    lateinit var adapterProvider: MRecyclerViewAdapter<MProvider>
    lateinit var adapterContact: MRecyclerViewAdapter<CCContact>
    lateinit var adapterFaq: MRecyclerViewAdapter<CCFaqDetail>
    lateinit var adapterCoverage: MRecyclerViewAdapter<MCoverage>
    lateinit var adapterService: MRecyclerViewAdapter<MService>
    lateinit var adapterAll: SearchResultsAdapter

    /**
     * The factory wraps a new SearchViewModel built with its three repositories; viewModels scopes
     * it to this fragment, so it outlives view recreation.
     */
    private val viewModelLazy = viewModels<SearchViewModel> {
        SearchViewModel(
            MSearchRepository(),
            MJsonRepository(),
            MLocalRepository()
        ).createFactory()
    }
    /**
     * Renames the JVM getter, which would otherwise clash with the explicit getViewModel() below.
     */
    @get:JvmName("searchViewModel") private val viewModel by viewModelLazy

    fun getViewModel(): SearchViewModel = viewModel

    /**
     * Empty until onViewCreated fills it; position i holds the list for tab i.
     */
    private var recyclerViews: List<RecyclerView> = emptyList()

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_cc_search, container, false)
        binding = CCSearchBinding.bind(root)
        return root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers
        viewModel.faqsLoadedView.observe(viewLifecycleOwner, RetrySearchObserver(this))
        // Each observer gets this fragment and is bound to viewLifecycleOwner, so updates stop
        // when the view is destroyed.
        viewModel.searchResultsView.observe(viewLifecycleOwner, SearchResultsObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, SearchErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.viewLoadingView.observe(viewLifecycleOwner, ContentVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        setCustomTitle("Buscador")

        // Tabs go in the same order as recyclerViews: tab 1, Proveedores, selects rvProviders, and
        // tab 5, Servicios, selects rvServices.
        val mLayout = binding!!.tlTitles
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Todos"))
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Proveedores"))
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Contactos"))
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Preguntas frecuentes"))
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Cobertura"))
        mLayout.addTab(binding!!.tlTitles.newTab().setText("Servicios"))

        recyclerViews = listOf(
            binding!!.rvAll,
            binding!!.rvProviders,
            binding!!.rvContacts,
            binding!!.rvFaq,
            binding!!.rvCoverage,
            binding!!.rvServices
        )

        // Provider, coverage and service adapters come from their factories with handlers; the
        // contact, FAQ and combined adapters start empty.
        adapterProvider = ProviderAdapter().getAdapter(ProviderClickHandler(this))
        adapterContact = ContactListAdapter(emptyList())
        adapterFaq = FaqListAdapter(FaqExpandHandler(this), emptyList())
        adapterCoverage = CoverageAdapter().getAdapter(NoOpCoverageHandler)
        adapterService = ServicesAdapter().getAdapter(ServiceClickHandler(this))

        adapterAll = SearchResultsAdapter(emptyList(), ItemClickHandler(this))

        binding!!.rvProviders.adapter = adapterProvider
        binding!!.rvContacts.adapter = adapterContact
        binding!!.rvFaq.adapter = adapterFaq
        binding!!.rvCoverage.adapter = adapterCoverage
        binding!!.rvServices.adapter = adapterService
        binding!!.rvAll.adapter = adapterAll

        // Marks the view as loading, then runs the contact load in viewModelScope, which belongs
        // to the ViewModel rather than the view; each new view launches another load.
        viewModel.viewLoading.value = true
        viewModel.viewModelScope.launch { ContactLoadLambda(viewModel).load() }

        // Listeners are attached last, so no tab or editor event arrives before the adapters and
        // recyclerViews exist.
        binding!!.tlTitles.addOnTabSelectedListener(SearchTabListener(this))
        binding!!.etSearch.setOnEditorActionListener(SearchActionListener(this))
    }

    /**
     * Hides every list, shows the one at index, and shows tvTextSearch when that list has no
     * items, with a missing adapter counted as zero. The index must be 0 to 5. For example,
     * selectedView(2) shows rvContacts, plus tvTextSearch if it has no contacts.
     */
    fun selectedView(index: Int) {
        for (view in recyclerViews) {
            view.visibility = View.GONE
        }
        val selected = recyclerViews[index]
        selected.visibility = View.VISIBLE
        val count = selected.adapter?.itemCount ?: 0
        if (count == 0) {
            binding!!.tvTextSearch.visibility = View.VISIBLE
        } else {
            binding!!.tvTextSearch.visibility = View.GONE
        }
    }

    companion object {
        const val defaultTab = 0

        @JvmStatic
        fun openProviderDetail(fragment: CCSearchFragment, provider: MProvider) {
            fragment.goToViewDetail("renrotix.providers.detail", bundleOf("MPROVIDER" to provider))
        }

        /**
         * Sends both the service and its id, each under its own key.
         */
        @JvmStatic
        fun openServiceDetail(fragment: CCSearchFragment, service: MService) {
            fragment.goToViewDetail("renrotix.providers", bundleOf("SERVICE_ARG" to service, "SERVICE_ID_ARG" to service.id))
        }
    }

    /**
     * These delegate to the companion versions, passing this fragment.
     */
    fun openProviderDetail(provider: MProvider) = openProviderDetail(this, provider)

    fun openServiceDetail(service: MService) = openServiceDetail(this, service)

    /**
     * Any exception from navigation, from requireContext (which throws when the fragment is
     * detached) or from goToActivity is printed and swallowed, so the user stays on this screen.
     */
    fun goToViewDetail(viewId: String, bundle: Bundle) {
        try {
            val mNavigation = navigation
            mNavigation.goToActivity(requireContext(), bundle, viewId, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
