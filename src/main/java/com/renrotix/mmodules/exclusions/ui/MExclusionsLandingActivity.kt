/*
 * Activity that hosts the exclusions screens. It inflates its view-binding layout, sets it as
 * content, then enables the back button; the binding must exist before setContentView uses its
 * root.
 */
package com.renrotix.mmodules.exclusions.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.renrotix.mmodules.exclusions.databinding.ActivityMExclusionsLandingBinding
import com.renrotix.v4.mcore.ui.RenrotixVMActivity

class MExclusionsLandingActivity : RenrotixVMActivity<ViewModel>() {

    private var _binding: ActivityMExclusionsLandingBinding? = null
    private val binding get() = _binding!!
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMExclusionsLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.enableBackButton()
    }
}
