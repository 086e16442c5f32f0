/*
 * A search screen that sends the trimmed query to MSearchViewModel and shows the results in six
 * lists: an All list built with asListInterleaved, plus one list each for providers, contacts,
 * FAQs, coverage and services. The lifecycle sets things up in order: onCreate builds the tab
 * handler, onCreateView inflates the binding, and onViewCreated runs setUpUI, then setUpEvents,
 * then setObservers. setUpUI must run first because it fills listTitles and initializes the
 * adapters that the click handlers and loadData use. Tapping a tab title makes the list at the
 * same index the selected one, and a text view is shown when that list is empty. Tapping an item
 * opens a detail activity with a bundle built for that item's kind, or dials the number for a
 * contact.
 */
package com.renrotix.mmodules.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.search.adapter.AllViewAdapter
import com.renrotix.mmodules.search.adapter.ContactAdapter
import com.renrotix.mmodules.search.adapter.CoverageAdapter
import com.renrotix.mmodules.search.adapter.FaqAdapter
import com.renrotix.mmodules.search.adapter.ProviderAdapter
import com.renrotix.mmodules.search.adapter.ServicesAdapter
import com.renrotix.mmodules.search.data.MSearch
import com.renrotix.mmodules.search.data.MSearchRepository
import com.renrotix.mmodules.search.databinding.FragmentMSearchBinding
import com.renrotix.v4.mcore.core.extensions.asListInterleaved
import com.renrotix.v4.mcore.core.interfaces.MMenuListener
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.domain.MContact
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.extensions.mOpenCall
import com.renrotix.v4.mcore.ui.fragment.RenrotixVMFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MSearchFragment : RenrotixVMFragment<ViewModel>() {
    private var menuListener: MMenuListener? = null

    /**
     * Index into listRecyclerView, where 0 is the All list. It lives on the fragment rather than
     * the view, so a re-created view keeps the last selected tab.
     */
    private var selectedIndex: Int = 0
    private var listTitles: List<TextView> = listOf()
    private var listRecyclerView: List<RecyclerView> = listOf()

    private lateinit var mTabViewHandler: MTabViewHandler

    /**
     * The view model is scoped to this fragment and built by the factory from a fresh
     * MSearchRepository and MLocalRepository.
     */
    private val viewModel: MSearchViewModel by viewModels {
        MSearchModelFactory(MSearchRepository(), MLocalRepository())
    }

    private var _binding: FragmentMSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentMSearchBinding get() = _binding!!

    private lateinit var adapterProvider: MRecyclerViewAdapter<MProvider>
    private lateinit var adapterContact: MRecyclerViewAdapter<MContact>
    private lateinit var adapterFaq: MRecyclerViewAdapter<MFaq>
    private lateinit var adapterCoverage: MRecyclerViewAdapter<MCoverage>
    private lateinit var adapterService: MRecyclerViewAdapter<MService>

    private lateinit var adapterAll: AllViewAdapter

    /**
     * Gives an empty string for null or empty text, otherwise the text trimmed, so "  ana "
     * becomes "ana" and "   " becomes an empty string.
     */
    private val textSearch get() = binding.etSearch.text?.let {
        if (it.isEmpty()) {
            ""
        } else {
            binding.etSearch.text.toString().trim()
        }
    } ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MMenuListener is only logged, so menuListener stays null
        // and both menu buttons do nothing.
        if (context is MMenuListener) {
            menuListener = context
        } else {
            mLog.e("$context must implement MMenuListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, while setUpUI calls setUp on it again with the views
        // of each new view hierarchy.
        mTabViewHandler = MTabViewHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every reference to the destroyed view hierarchy.
        listTitles = listOf()
        listRecyclerView = listOf()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
        setObservers()
    }

    private fun goToContact(item: MContact) {
        context?.mOpenCall(item.number)
    }

    private fun goToCoverage(item: MCoverage) {
        // Coverage items have no detail view.
    }

    private fun goToFaq(item: MFaq) {
        val bundle = Bundle().apply {
            putSerializable("faq_arg", item)
        }
        goToViewDetail("renrotix.faq.detail", bundle)
    }

    private fun goToProvider(item: MProvider) {
        val bundle = bundleOf("MPROVIDER" to item)
        goToViewDetail("renrotix.providers.detail", bundle)
    }

    private fun goToService(item: MService) {
        val bundle = bundleOf(
            "SERVICE_ARG" to item,
            "SERVICE_ID_ARG" to item.id
        )
        goToViewDetail("renrotix.providers", bundle)
    }

    /**
     * requireContext throws when the fragment is not attached; the catch turns such a tap into a
     * printed stack trace instead of a crash.
     */
    private fun goToViewDetail(viewId: String, bundle: Bundle? = null) {
        try {
            val context = requireContext()
            navigation.goToActivity(context, bundle, viewId, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard for the fragment's window; if the view is already gone, the
        // token passed is null.
        mSecurityActivity {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    private fun loadData(searchData: MSearch) {
        val arrayAll: MutableList<Any> = mutableListOf()
        arrayAll.addAll(searchData.suppliers)
        arrayAll.addAll(searchData.contacts)
        arrayAll.addAll(searchData.faqs)
        arrayAll.addAll(searchData.coverage)
        arrayAll.addAll(searchData.services)

        // This interleaved list feeds the All tab, while each typed list goes unchanged to its own
        // adapter.
        val listAll = asListInterleaved(
            searchData.suppliers,
            searchData.contacts,
            searchData.faqs,
            searchData.coverage,
            searchData.services
        )

        adapterAll.update(listAll)
        adapterProvider.update(searchData.suppliers)
        adapterContact.update(searchData.contacts)
        adapterFaq.update(searchData.faqs)
        adapterCoverage.update(searchData.coverage)
        adapterService.update(searchData.services)
        // Item counts have just changed, so the empty label is checked again for the tab that is
        // currently selected.
        selectedView(selectedIndex)
    }

    private fun search() {
        hideKeyboard()
        // Cancels the pending search operation before starting a new one with the trimmed query.
        viewModel.cancelOperationSearch()
        viewModel.search(textSearch)
    }

    private fun selectedView(index: Int) {
        selectedIndex = index
        // Index runs from 0 to 5 in setUpUI order; it throws if listRecyclerView is still empty.
        val selectedViewRc = listRecyclerView[index]
        // The elvis operator binds tighter than ==, so a missing adapter counts as zero items; for
        // example, a FAQ tab with no FAQs shows the label.
        if (selectedViewRc.adapter?.itemCount ?: 0 == 0) {
            visibleImageEmpty(true)
        } else {
            visibleImageEmpty(false)
        }
    }

    private fun setObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding; null results are ignored.
        viewModel.retrieveSearch.observe(viewLifecycleOwner) { searchData
            ->
            searchData?.let {
                loadData(it)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it) }

        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            it?.let { binding.pb.visibility = if (it) View.VISIBLE else View.GONE }
        }

        // Any emission signs the user off, whatever its value.
        viewModel.logout.observe(viewLifecycleOwner) {
            mSignOff()
        }
    }

    private fun setUpEvents() {
        // A tap on the tab that is already selected is ignored, so selection and the empty check
        // only run on a real change.
        listTitles.forEachIndexed { index, itemTitle ->
            itemTitle.setOnClickListener {
                if (mTabViewHandler.selectionIndex != index) {
                    mTabViewHandler.setSelection(index)
                    selectedView(index)
                }
            }
        }

        // Only the IME search action is consumed with true; returning false for other actions
        // leaves default handling in place.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing does not search; only clearing the field does, re-running the query with an
            // empty string.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().isEmpty()) {
                        viewModel.cancelOperationSearch()
                        viewModel.search(textSearch)
                    }
                }
            }
        })

        binding.ivMenu.setOnClickListener {
            menuListener?.onOpenMenu()
        }

        binding.ivMenuEnd.setOnClickListener {
            menuListener?.onOpenMenu()
        }
    }

    private fun setUpUI() {
        setCustomTitle("Buscador")

        // Titles and lists must stay in the same order, because index i in one is paired with
        // index i in the other by the tab clicks and by selectedView.
        listTitles = listOf(
            binding.tvAll,
            binding.tvProviders,
            binding.tvContacts,
            binding.tvFaq,
            binding.tvCoverage,
            binding.tvServices,
        )

        listRecyclerView = listOf(
            binding.rvAll,
            binding.rvProviders,
            binding.rvContacts,
            binding.rvFaq,
            binding.rvCoverage,
            binding.rvServices,
        )

        mTabViewHandler.setUp(listTitles, listRecyclerView)

        adapterProvider = ProviderAdapter().getAdapter { goToProvider(it) }
        // No click callback is given here, so a contact is dialed only when it is tapped in the
        // All list.
        adapterContact = ContactAdapter().getAdapter()
        adapterFaq = FaqAdapter().getAdapter { goToFaq(it) }
        adapterCoverage = CoverageAdapter().getAdapter { goToCoverage(it) }
        adapterService = ServicesAdapter().getAdapter { goToService(it) }

        // Items are routed by their runtime type, and items of any other type are ignored on tap.
        adapterAll = AllViewAdapter(emptyList()) {
            when (it) {
                is MContact -> goToContact(it)
                is MCoverage -> goToCoverage(it)
                is MFaq -> goToFaq(it)
                is MProvider -> goToProvider(it)
                is MService -> goToService(it)
                else -> {}
            }
        }

        binding.rvProviders.adapter = adapterProvider
        binding.rvContacts.adapter = adapterContact
        binding.rvFaq.adapter = adapterFaq
        binding.rvCoverage.adapter = adapterCoverage
        binding.rvServices.adapter = adapterService
        binding.rvAll.adapter = adapterAll

        // Starts the first search with whatever the field holds when the view is created.
        viewModel.search(textSearch)
    }

    private fun visibleImageEmpty(isVisible: Boolean) {
        // tvTextSearch serves as the empty-result label for the selected list.
        when (isVisible) {
            true -> binding.tvTextSearch.visibility = View.VISIBLE
            false -> binding.tvTextSearch.visibility = View.GONE
        }
    }
}
