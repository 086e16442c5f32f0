/*
 * Hosts the doctors screens in a navigation host fragment and sends the toolbar up button through
 * its nav controller.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.os.Bundle
import com.renrotix.mmodules.mhealth.doctors.databinding.ActivityMDoctorsBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity
import androidx.navigation.Navigation

class MDoctorsActivity : RenrotixActivity() {

    private var _binding: ActivityMDoctorsBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, and enableBackButton runs once the content is set.
        _binding = ActivityMDoctorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Always returns true. When navigateUp() reports false, onBackPressed handles the up action
        // instead.
        if (
            !Navigation
                .findNavController(this, R.id.nav_host_fragment)
                .navigateUp()) {
            onBackPressed()
        }
        return true
    }
}
