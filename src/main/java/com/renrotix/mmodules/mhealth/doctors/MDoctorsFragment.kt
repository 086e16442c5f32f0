/*
 * Shows a paged list of doctors, filtered by values from the hosting activity's arguments, a
 * search field and a settings dialog. onCreate reads the functionality name and specialty, and
 * onViewCreated sets the title and observers. Only on first display, or when the view model sets
 * isReloadView, does onViewCreated also build the adapter, load the first page and wire the
 * events. Every search goes through searchQuery, which detaches the previous LiveData and feeds
 * the new paged result into the adapter using the filter strings kept in fields. Those strings
 * default to "-1", which is also what an empty search sends. Tapping a doctor opens the detail
 * screen with that doctor as argument.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.renrotix.mmodules.mhealth.doctors.adapter.MDoctorsPagingAdapter
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentMDoctorsBinding
import com.renrotix.mmodules.mhealth.doctors.utils.MDoctorSettingsCallback
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MSpecialty
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration
import kotlinx.coroutines.launch

class MDoctorsFragment : RenrotixFragment(), MDoctorSettingsCallback {
    private var _binding: FragmentMDoctorsBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MDoctorsPagingAdapter
    /**
     * Holds the LiveData last returned by retrieveDoctorsWithPag, so searchQuery can drop its
     * observer before observing a new one; otherwise older queries would keep submitting pages to
     * the adapter.
     */
    private var currentQuery: LiveData<*>? = null

    private var mFunctionalityName = ""
    private var mSpecialty: MSpecialty? = null
    private var mLocationDepartment: MProviderLocation? = null

    /**
     * Passed as they are to retrieveDoctorsWithPag; each stays "-1" until retrieveDoctors or
     * onAction replaces it.
     */
    private var date: String = "-1"
    private var startHour: String = "-1"
    private var endHour: String = "-1"
    private var providers: String = "-1"
    private var specialties: String = "-1"

    /**
     * Unlike the fields above, this is never read from activity arguments; only a chosen
     * MProviderLocation's id replaces the "-1".
     */
    private var location: String = "-1"

    private val viewModel by viewModels<MDoctorsViewModel> { DoctorsViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so mSpecialty and mFunctionalityName are set before onViewCreated picks the
        // title and hides the search field.
        verifyExtras()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(titleByParam())
        setUpObserves()
        // The adapter is a fragment field and the binding is reused, so after a view recreation
        // the RecyclerView keeps its adapter and data is not reloaded unless the view model asks
        // for it.
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            // A specialty passed in fixes the filter, so both the search field and the settings
            // menu are hidden.
            if (mSpecialty != null) {
                binding.etSearch.visibility = View.GONE
            }
            setHasOptionsMenu(mSpecialty == null)
            setUpEvents()
            // Cleared so the next view creation reuses the existing adapter instead of rebuilding
            // it.
            viewModel.isReloadView = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.m_doctor_settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings_doctor -> {
                showFilterDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only once and reused by later onCreateView calls, which the reuse check in
        // onViewCreated depends on.
        if (_binding == null) {
            _binding = FragmentMDoctorsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    private fun goToItemView(entity: MDoctor) {
        try { navigation.goToView(findNavController(), R.id.action_MDoctorsFragment_to_MDoctorDetailFragment,
            bundleOf("doctor_arg" to entity))
        } catch (e: Exception) {
            // Any exception from navigation is logged instead of propagating.
            mLog.e(e.toString())
        }
    }

    /**
     * A specialty from the arguments overrides the specialties and providers arguments. For
     * example, specialtyId 5 and providerId 2 give specialties "5" and providers "2". The first
     * search then sends "-1" as its text.
     */
    private fun retrieveDoctors() {
        date = mActivityArguments?.getString("MDATE_ARG", "-1") ?: "-1"
        startHour = mActivityArguments?.getString("MSTART_HOUR_ARG", "-1") ?: "-1"
        endHour = mActivityArguments?.getString("MEND_HOUR_ARG", "-1") ?: "-1"
        providers = mActivityArguments?.getString("MPROVIDERS_ARG", "-1") ?: "-1"
        specialties = mActivityArguments?.getString("MSPECIALTIES_ARG", "-1") ?: "-1"
        mSpecialty?.let {
            specialties = it.specialtyId.toString()
            providers = it.providerId.toString()
        }
        mLocationDepartment?.let {
            location = it.id.toString()
        }
        mLog.d("date ${date} starHour $startHour endHour $endHour providers $providers specialties $specialties")
        mLog.e("mSpecialty -> ${mSpecialty}")
        searchQuery("-1")
    }

    private fun searchQuery(query: String) {
        // Detach first so only the newest query's pages reach the adapter.
        currentQuery?.removeObservers(viewLifecycleOwner)
        viewModel.retrieveDoctorsWithPag(
            query,
            specialties,
            providers,
            startHour,
            endHour,
            date,
            location
        ).also { currentQuery = it }.observe(viewLifecycleOwner) {
            // submitData suspends, so it runs in the fragment's lifecycleScope for each emitted
            // PagingData.
            lifecycleScope.launch {
                adapter.submitData(it)
            }
        }
    }

    private fun setUpEvents() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only changes made while the field has focus trigger a search, which ignores text
                // set by code while unfocused.
                if (binding.etSearch.isFocused) {
                    val text = s.toString().trim()
                    // "ab" leaves the current results as they are, "abc" runs a search, and
                    // clearing the field goes back to "-1".
                    if (text.length > 2) {
                        searchQuery(text)
                    } else if (text.isEmpty()) {
                        searchQuery("-1")
                    }
                }
            }
        })
        // Ties the progress bar to the adapter's refresh state; mIsViewLoading drives the same bar
        // from the view model.
        adapter.addLoadStateListener {
            binding.pb.visibility = if (it.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    private fun setUpObserves() {
        viewModel.run {
            mOnMessageError.observe(viewLifecycleOwner) {
                it?.let {
                    mShowBaseError(it)
                }
            }

            mIsViewLoading.observe(viewLifecycleOwner) {
                it?.let {
                    binding.pb.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setUpUI() {
        adapter = MDoctorsPagingAdapter {
            goToItemView(it)
        }
        binding.run {
            rvDoctors.adapter = adapter
            rvDoctors.addItemDecoration(MMarginItemDecoration(8))
        }
        retrieveDoctors()
    }

    private fun showFilterDialog() {
        MDoctorSettingsDialog().apply {
            setListener(this@MDoctorsFragment)
        }.show(childFragmentManager, MDoctorSettingsDialog.TAG)
    }

    private fun titleByParam(): String {
        // Priority: the functionality name, then the specialty's name, then the fixed "Médicos".
        return when {
            mFunctionalityName.isNotEmpty() -> { mFunctionalityName }
            !mSpecialty?.specialty.isNullOrEmpty() -> {
                mSpecialty?.specialty!!
            }
            else -> {
                "Médicos"
            }
        }
    }

    private fun verifyExtras() {
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
        // as? yields null when the entry is missing or is not an MSpecialty.
        mSpecialty = mActivityArguments?.getSerializable("speciality_arg") as? MSpecialty
    }

    /**
     * Called back by MDoctorSettingsDialog, which cancels the running search before replacing the
     * filters. A null department or speciality clears the field but leaves the previous filter
     * strings in place.
     */
    override fun onAction(department: MProviderLocation?, speciality: MSpecialty?) {
        viewModel.cancelOperationSearch()
        mSpecialty = speciality
        mLocationDepartment = department
        mSpecialty?.let {
            specialties = it.specialtyId.toString()
            providers = it.providerId.toString()
        }
        mLocationDepartment?.let {
            location = it.id.toString()
        }
        // Keeps the typed search text, trimmed, or uses "-1" when the field is empty.
        val query = binding.etSearch.text.run {
            if (!this.isNullOrEmpty())
                this.toString().trim()
            else
                "-1"
        }
        searchQuery(query)
    }
}
