/*
 * Shows a dialog without a title and with a transparent background, where the user narrows a
 * provider search by department, coverage and provider type. The view model is built from a remote
 * filter repository and a local repository, and its three lists flow through observers into two
 * spinner adapters and a RecyclerView adapter. Spinner choices are kept in locationDepartment and
 * coverage, and Apply hands them, with the checked provider types, to the target fragment's
 * MProviderFilterListener before dismissing.
 */
package com.renrotix.mmodules.mhealth.providers.filter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.mmodules.mhealth.providers.R
import com.renrotix.mmodules.mhealth.providers.data.MProviderFilterRemoteRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MService

class MProviderFilterDialog : DialogFragment() {

    /**
     * Set only in onAttach when the target fragment implements the interface, and cleared in
     * onDetach; while it is null, Apply dismisses without reporting anything.
     */
    private var listener: MProviderFilterListener? = null

    private val viewModel: MProviderFilterViewModel by viewModels {
        createFactory(
            MProviderFilterViewModel(MProviderFilterRemoteRepository(), MLocalRepository())
        )
    }

    /**
     * Null means no department filter; the spinner listener sets it, and both position 0 and no
     * selection map to null.
     */
    private var locationDepartment: MProviderLocation? = null
    private var coverage: MService? = null

    /**
     * Lazy and tied to the fragment instance rather than its view, so the same adapter is
     * reattached if the view is recreated.
     */
    private val mLocationDepartmentFilterAdapter by lazy {
        MLocationFilterAdapter(ArrayList())
    }

    private val mCoverageFilterAdapter by lazy {
        MServiceFilterAdapter(ArrayList())
    }

    /**
     * Created in setupUi, which must run before the providerTypeList observer is registered, since
     * that observer writes to it.
     */
    private lateinit var providerTypeAdapter: MProviderTypeAdapter

    private lateinit var spinnerLocationDepartment: Spinner
    private lateinit var spinnerCoverage: Spinner
    private lateinit var recyclerViewProvider: RecyclerView
    private lateinit var imageViewClose: View
    private lateinit var btApply: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (targetFragment is MProviderFilterListener) {
            listener = if (targetFragment is MProviderFilterListener) {
                targetFragment as MProviderFilterListener
            } else {
                null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.layout_m_provider_filter, container, false)

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUi comes first so that providerTypeAdapter is initialised and the spinners have
        // their adapters before any observer fires.
        setupUi(view)

        // Observer

        viewModel.locationDepartmentList.observe(viewLifecycleOwner) {
            // toMutableList gives the adapter its own copy, so the adapter's reset cannot clear
            // the view model's list.
            mLocationDepartmentFilterAdapter.update(it.toMutableList())
        }

        viewModel.coverageList.observe(viewLifecycleOwner) {
            mCoverageFilterAdapter.update(it.toMutableList())
        }

        viewModel.providerTypeList.observe(viewLifecycleOwner) {
            providerTypeAdapter.update(it)
        }

        // These run each time the view is created; the department list was already requested
        // inside setupUi.
        viewModel.retrieveServices()
        viewModel.retrieveProviderTypes()
    }

    private fun setupUi(view: View) {
        // Clears the default window background so that only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spinnerLocationDepartment = view.findViewById(R.id.spinnerLocationDepartment)
        spinnerCoverage = view.findViewById(R.id.spinnerCoverage)
        recyclerViewProvider = view.findViewById(R.id.recyclerViewProvider)
        imageViewClose = view.findViewById(R.id.imageViewClose)
        btApply = view.findViewById(R.id.btApply)

        providerTypeAdapter = MProviderTypeAdapter(listOf())

        spinnerLocationDepartment.adapter = mLocationDepartmentFilterAdapter
        spinnerCoverage.adapter = mCoverageFilterAdapter
        recyclerViewProvider.adapter = providerTypeAdapter

        // Closing dismisses without calling the listener, so no filter is reported.
        imageViewClose.setOnClickListener {
            dismiss()
        }

        btApply.setOnClickListener {
            MGlobalLog.getInstance().e("providerTypeAdapter.providersSelected ${providerTypeAdapter.providersSelected}")
            // Passes the current selections, either of which may be null, along with
            // providersSelected as it stands at the moment of the tap.
            listener?.onAction(
                locationDepartment, coverage, providerTypeAdapter.providersSelected
            )
            dismiss()
        }

        // Fetches only DEPARTMENT-type locations; the result reaches the spinner through the
        // locationDepartmentList observer registered in onViewCreated.
        viewModel.retrieveLocationsParent(MLocationType.DEPARTMENT)

        spinnerLocationDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Position 0 yields null, so choosing the first row clears the department filter;
                // any other position returns that adapter item, for example position 2 gives
                // getItem(2).
                val entity =
                    if (position == 0) null
                    else mLocationDepartmentFilterAdapter.getItem(position)

                locationDepartment = entity
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                locationDepartment = null
            }
        }

        spinnerCoverage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Same rule as the department spinner: position 0 clears coverage.
                coverage =
                    if (position == 0) null
                    else mCoverageFilterAdapter.getItem(position)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                coverage = null
            }
        }
    }
}
