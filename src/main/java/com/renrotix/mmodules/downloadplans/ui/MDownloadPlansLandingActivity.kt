/*
 * Landing screen for download plans that inflates its layout through view binding, sets it as the
 * content and turns on the back button.
 */
package com.renrotix.mmodules.downloadplans.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.renrotix.mmodules.downloadplans.databinding.ActivityMDownloadPlansLandingBinding
import com.renrotix.v4.mcore.ui.RenrotixVMActivity

class MDownloadPlansLandingActivity: RenrotixVMActivity<ViewModel>() {

    private var _binding: ActivityMDownloadPlansLandingBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMDownloadPlansLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()


    }
}
