/*
 * Hosts the health screen: onCreate inflates the view binding and makes its root the content view,
 * and the toolbar's up action is handled like the back button.
 */
package com.renrotix.mmodules.health

import android.os.Bundle
import com.renrotix.mmodules.health.databinding.ActivityMHealthBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MHealthActivity: RenrotixActivity() {
    private var _binding: ActivityMHealthBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMHealthBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
