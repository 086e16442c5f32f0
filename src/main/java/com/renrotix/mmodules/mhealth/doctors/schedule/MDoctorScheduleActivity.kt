/*
 * Shows the doctor schedule screen by setting its inflated view binding as the content view and
 * enabling the back button; _binding is set in onCreate, so binding is usable only afterwards.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.os.Bundle
import com.renrotix.mmodules.mhealth.doctors.databinding.ActivityMDoctorScheduleBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MDoctorScheduleActivity: RenrotixActivity() {
    private var _binding: ActivityMDoctorScheduleBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMDoctorScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableBackButton()
    }
}
