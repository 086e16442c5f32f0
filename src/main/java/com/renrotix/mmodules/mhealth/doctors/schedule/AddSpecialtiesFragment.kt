/*
 * Lets the user pick specialties and returns them to the calling activity. onViewCreated wires
 * observers, builds the adapter, hooks the search field and then asks the view model to load
 * specialties, which fill the adapter. Typing filters the view model's list locally, keeping
 * selected items on top. Pressing back packs the selection into MScheduleItem objects under
 * "SPECIALTIES" and finishes with RESULT_OK.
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
import com.renrotix.mmodules.health.common.data.MProviderPagRepository
import com.renrotix.mmodules.health.common.data.MProvidersRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentAddSpecialtiesBinding
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.domain.MSpecialty
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration

internal class AddSpecialtiesFragment : RenrotixFragment() {
    private var _binding: FragmentAddSpecialtiesBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in setupUi; it also holds the user's current selection, which searching and the back
     * handler read.
     */
    private lateinit var adapter: MScheduleSpecialtyAdapter

    /**
     * The delegate builds the view model with the three repositories on first access and reuses it
     * afterwards.
     */
    private val viewModel: MDoctorScheduleViewModel by viewModels {
        MDoctorScheduleViewModel(
            MSpecialtiesRepository(),
            MProviderPagRepository(),
            MProvidersRepository()
        ).createFactory()
    }

    /**
     * Filters the view model's full list rather than the adapter's contents, so each query starts
     * fresh. Example: Cardiología, Pediatría and Dermatología, with Pediatría selected, and query
     * "car" match only Cardiología; the shown list is Pediatría, Cardiología, so a selection stays
     * even when it doesn't match.
     */
    private fun searchQuery(query: String = "") {
        var list = viewModel.mListSpecialty

        if (query.isNotEmpty()) {
            list = list.filter { it.specialty.contains(query, ignoreCase = true) }
        }

        // Drops matches already selected so they aren't shown twice once prepended.
        val listFiltered = list.filter { !adapter.specialtySelected.contains(it) }

        // Selected specialties stay first, followed by the remaining matches
        adapter.update((adapter.specialtySelected + listFiltered) as List<MSpecialty>)
    }

    private fun setObservers() {
        viewModel.specialties.observe(viewLifecycleOwner) {
            adapter.update(it)
        }

        // A null value is ignored; true shows the progress bar, false hides it.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { result ->
            when (result ?: return@observe) {
                true -> {
                    binding.pb.visibility = View.VISIBLE
                }
                false -> {
                    binding.pb.visibility = View.GONE
                }
            }
        }

        // Any non-null value signs the user out; its content is not read.
        viewModel.mLogout.observe(viewLifecycleOwner) {
            it ?: return@observe

            mSignOff()
        }
    }

    private fun setUpEvents() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field has focus filter. Lengths one and two change
                // nothing, so "ca" keeps the last result while "car" filters.
                if (binding.etSearch.isFocused) {
                    val text = s.toString().trim()

                    // Filter from three characters on; an empty field shows the full list again
                    if (text.length > 2) searchQuery(text)
                    else if (text.isEmpty()) searchQuery()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupUi() {
        adapter = MScheduleSpecialtyAdapter(listOf())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MMarginItemDecoration(4))

        // Tied to viewLifecycleOwner so it goes away with the view; enabled, it takes every back
        // press here.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Each selected specialty becomes an MScheduleItem of its id via toInt() and
                    // its name; an empty selection still returns an empty list.
                    val specialtiesIds: ArrayList<MScheduleItem> = arrayListOf()

                    adapter.specialtySelected.forEach {
                        specialtiesIds.add(MScheduleItem(it.specialtyId.toInt(), it.specialty))
                    }

                    mLog.v("specialties ${specialtiesIds.size} $specialtiesIds")

                    // The caller must read the list under this same key.
                    val returnIntent = Intent().apply {
                        putParcelableArrayListExtra("SPECIALTIES", specialtiesIds)
                    }

                    requireActivity().run {
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddSpecialtiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Agregar especialidad")

        // setupUi must create the adapter before observed data or a search reaches it.
        setObservers()

        setupUi()

        setUpEvents()

        viewModel.retrieveSpecialties()
    }
}
