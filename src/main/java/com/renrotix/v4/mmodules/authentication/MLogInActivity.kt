package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mmodules.authentication.databinding.ActivityMlogInBinding

class MLogInActivity : RenrotixActivity() {

    private lateinit var binding: ActivityMlogInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content here, before any other member can read it.
        binding = ActivityMlogInBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
