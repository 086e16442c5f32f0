/*
 * Lets the user search providers page by page, pick up to three, and hand the picks back to the
 * launching activity. Typed text drives searchQuery, which swaps the observed LiveData and feeds
 * each PagingData to the paged adapter without already picked providers. Taps on the paged list
 * add to a small selection adapter, and taps there remove items. Back press returns the selection
 * as the activity result, so setupUi must run before setUpEvents to initialise both lateinit
 * adapters.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.filter
import com.renrotix.mmodules.health.common.data.MProviderPagRepository
import com.renrotix.mmodules.health.common.data.MProvidersRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentAddProvidersBinding
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import kotlinx.coroutines.launch

class AddProvidersFragment : RenrotixFragment() {

    private var _binding: FragmentAddProvidersBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: MDoctorScheduleViewModel by viewModels {
        createFactory(
            MDoctorScheduleViewModel(
                MSpecialtiesRepository(),
                MProviderPagRepository(),
                MProvidersRepository()
            )
        )
    }
    private lateinit var adapterSelected: MRecyclerViewAdapter<MProvider>
    private lateinit var adapter: MScheduleProviderPagingAdapter
    /**
     * Last LiveData returned for a search, kept so the next search can detach its observers.
     */
    private var currentQuery: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddProvidersBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun searchQuery(newText: String = "-1") {
        // Detaching the previous query stops an older search from still pushing pages into the
        // adapter.
        currentQuery?.removeObservers(viewLifecycleOwner)
        viewModel.retrieveProvidersWithPag(newText).also { currentQuery = it }.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Hide providers that are already selected
                adapter.submitData(
                    it.filter {
                        // Each provider is checked against the selection as it stands when its
                        // page is filtered, so one picked later stays in rows already shown until
                        // the next search.
                        it.idSupplier !in adapterSelected.data.map { i -> i.idSupplier }
                    }
                )
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Agregar centros médicos")
        setupUi()
        setObservers()
        setUpEvents()
    }

    private fun setObservers() {
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it, binding.clContainer) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // The paging load state listener also drives this progress bar, so whichever updates
            // last decides its visibility.
            binding.pb.visibility = when (it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.let { mSignOff() }
        }
    }

    private fun setUpEvents() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field has focus start a search.
                if (binding.etSearch.isFocused) {
                    val newText = s.toString().trim()
                    // One or two characters leave the current results, so "ab" does nothing, "abc"
                    // searches, and clearing the field reloads the default list.
                    if (newText.length > 2)
                        searchQuery(newText)
                    else if (newText.isEmpty())
                        searchQuery()

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        adapter.addLoadStateListener {
            binding.pb.visibility = if (it.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    private fun setupUi() {
        // Removes the tapped provider by handing update a new list without it.
        adapterSelected = MScheduleProviderAdapter().getAdapter { provider, position ->
            adapterSelected.data.toMutableList().apply {
                remove(provider)
                adapterSelected.update(this)
            }
        }
        adapter = MScheduleProviderPagingAdapter { result, position ->
            if (adapterSelected.data.size < 3) {
                if (!adapterSelected.data.contains(result)) {
                    adapterSelected.data.toMutableList().apply {
                        add(result)
                        adapterSelected.update(this)
                    }
                } else {
                    mShowBaseError("Centro médico ya seleccionado", binding.clContainer)
                }
            } else {
                mShowBaseError("Solo puede seleccionar 3 centros médicos", binding.clContainer)
            }
        }

        binding.rvSelected.adapter = adapterSelected
        binding.rvSelected.addItemDecoration(MMarginItemDecoration(4))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MMarginItemDecoration(4))

        // Tied to the view lifecycle, so the callback goes away with the view, and while active it
        // replaces normal back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val providersSelected = mutableListOf<MScheduleItem>().apply {
                    adapterSelected.data.forEach {
                        add(
                            MScheduleItem(
                                it.idSupplier.toInt(),
                                it.supplier,

                                )
                        )
                    }
                }
                mLog.v("providers ${providersSelected.size} $providersSelected")
                val intent = Intent()
                // Returned under "PROVIDERS" with RESULT_OK even when nothing was selected.
                intent.putParcelableArrayListExtra("PROVIDERS", providersSelected as ArrayList)
                requireActivity().run {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        // Initial load with the default argument, made once both adapters exist.
        searchQuery()
    }
}
