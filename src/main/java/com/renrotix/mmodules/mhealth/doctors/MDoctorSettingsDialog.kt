/*
 * Lets the user pick a department location and a specialty, and passes both to an
 * MDoctorSettingsCallback when Apply is pressed. onViewCreated registers the observers first and
 * then asks the view model to load DEPARTMENT locations and specialties. Each list that arrives
 * becomes its spinner's adapter, showing the location or specialty text. On Apply, the selected
 * spinner positions index mListLocation and mListSpeciality, so those lists must keep the order
 * the spinners display. The callback comes from setListener, the host context or the parent
 * fragment, and is cleared on detach.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.mmodules.mhealth.doctors.databinding.MDoctorSettingsDialogBinding
import com.renrotix.mmodules.mhealth.doctors.utils.MDoctorSettingsCallback
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MSpecialty
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment

class MDoctorSettingsDialog : RenrotixDialogFragment() {

    private var _binding: MDoctorSettingsDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Receives the chosen pair; set by setListener or onAttach and cleared in onDetach.
     */
    private var onSelectedListener: MDoctorSettingsCallback? = null
    /**
     * Built through ViewModelFactory.instance and scoped to this dialog fragment.
     */
    private val viewModel: MDoctorsSettingsViewModel by viewModels(
        factoryProducer = ViewModelFactory.instance
    )

    /**
     * A position of -1 (nothing selected, such as an empty spinner) yields null and is not used as
     * an index.
     */
    private fun getLocation() = if (binding.spLocationDepartment.selectedItemPosition >= 0) {
        viewModel.mListLocation[binding.spLocationDepartment.selectedItemPosition] as MProviderLocation
    } else {
        null
    }

    private fun getSpeciality() = if (binding.spSpecialty.selectedItemPosition >= 0) {
        // For example, selected position 2 returns the third element of mListSpeciality, cast to
        // MSpecialty.
        viewModel.mListSpeciality[binding.spSpecialty.selectedItemPosition] as MSpecialty
    } else {
        null
    }

    private fun setUpEvents() {
        binding.btApply.setOnClickListener {
            // With no listener, the null-safe call skips this and Apply only closes the dialog.
            onSelectedListener?.onAction(
                getLocation(), getSpeciality()
            )
            // Unlike dismiss, this still closes the dialog after its state has been saved.
            dismissAllowingStateLoss()
        }
        binding.ivCloseDialog.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setUpObservers() {
        // Bound to the view lifecycle, so updates stop when the dialog's view is destroyed.
        viewModel.locationList.observe(viewLifecycleOwner) {
            binding.spLocationDepartment.adapter =
                ArrayAdapter(
                    requireContext(), R.layout.m_simple_spinner_item,
                    it.map { value -> value.location }
                )
        }
        viewModel.specialityList.observe(viewLifecycleOwner) {
            binding.spSpecialty.adapter =
                ArrayAdapter(
                    requireContext(), R.layout.m_simple_spinner_item,
                    it.map { value -> value.specialty }
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that implements the callback replaces any listener that setListener gave
        // before attach.
        if (context is MDoctorSettingsCallback) {
            onSelectedListener = context
        }
        // A parent fragment that implements the callback is used when no listener was set.
        if (onSelectedListener == null) onSelectedListener = parentFragment as? MDoctorSettingsCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MDoctorSettingsDialogBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the dialog does not hold it after detaching.
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setUpEvents()
        // Called after setUpObservers so the loaded lists reach the spinners.
        viewModel.retrieveLocationsParent(MLocationType.DEPARTMENT)
        viewModel.retrieveSpeciality()
    }

    /**
     * A listener set here after attach replaces whatever onAttach chose.
     */
    fun setListener(listener: MDoctorSettingsCallback) {
        onSelectedListener = listener
    }

    companion object {
        val TAG: String = MDoctorSettingsDialog::class.java.simpleName
    }
}
