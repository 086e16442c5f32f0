/*
 * Hosts the FAQ navigation graph in nav_host_fragment, shows a back button, and sends the
 * toolbar's up action through the nav controller.
 */
package com.renrotix.mmodules.faq

import android.os.Bundle
import androidx.navigation.findNavController
import com.renrotix.mmodules.faq.databinding.ActivityMFaqsBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MFaqsActivity : RenrotixActivity() {

    private var _binding: ActivityMFaqsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMFaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
            // navigateUp returns false at the start destination, so the activity falls back to
            // normal back handling.
            onBackPressed()
        }
        // Always reports the up action as handled.
        return true
    }
}
