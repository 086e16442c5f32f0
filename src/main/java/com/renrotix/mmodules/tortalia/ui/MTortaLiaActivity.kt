/*
 * Hosts this module's view-binding layout as the activity content and enables the back button,
 * with no further logic of its own.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle

import com.renrotix.mmodules.tortalia.databinding.ActivityMTortaLiaBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MTortaLiaActivity : RenrotixActivity() {

    private var _binding: ActivityMTortaLiaBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMTortaLiaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableBackButton()
    }
}
