/*
 * Shows one doctor's schedule as a list of rows. onViewCreated first reads the doctor from the
 * fragment arguments under "doctor_arg" and then rebuilds lyContent with one MDoctorScheduleLayout
 * for each entry in doctorSchedules. verifyExtras must run before setUpUI because setUpUI reads
 * mDoctor. onCreateView stores the view binding in _binding.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentMMedicalHoursBinding
import com.renrotix.mmodules.mhealth.doctors.utils.MDoctorScheduleLayout
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

class MMedicalHoursFragment : RenrotixFragment() {

    private var _binding: FragmentMMedicalHoursBinding? = null
    /**
     * Non-null view of _binding, which throws a NullPointerException if read before onCreateView
     * has assigned it.
     */
    private val binding: FragmentMMedicalHoursBinding
        get() = _binding!!

    private var mDoctor: MDoctor? = null

    private fun setUpUI() {
        // Removes any existing rows so a repeated call replaces the schedule instead of appending
        // to it.
        binding.lyContent.removeAllViews()

        // With no doctor, lyContent is left empty. With an empty doctorSchedules, no rows are
        // added.
        mDoctor?.let {
            for (schedules in it.doctorSchedules)
                binding.lyContent.addView(
                    MDoctorScheduleLayout(requireContext())
                        .apply {
                            loadWidget(schedules)
                        }
                )
        }
    }

    private fun verifyExtras() {
        val bundle = arguments

        // Reads the Serializable doctor that the caller placed in the arguments under the
        // "doctor_arg" key.
        mDoctor = bundle?.getSerializable("doctor_arg") as MDoctor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = FragmentMMedicalHoursBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyExtras()
        setUpUI()
    }
}
