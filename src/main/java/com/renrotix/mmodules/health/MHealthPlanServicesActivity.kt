/*
 * Hosts the health plan services screen by inflating its view binding as the content view.
 * Pressing up in the toolbar calls onBackPressed and returns true to report the event as handled.
 */
package com.renrotix.mmodules.health

import android.os.Bundle
import com.renrotix.mmodules.health.databinding.ActivityMHealthPlanServicesBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MHealthPlanServicesActivity: RenrotixActivity() {
    private var _binding: ActivityMHealthPlanServicesBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMHealthPlanServicesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
