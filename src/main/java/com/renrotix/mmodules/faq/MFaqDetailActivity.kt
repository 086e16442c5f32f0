/*
 * Hosts MFaqDetailFragment in containerFaqDetail, passes the activity's intent extras on as the
 * fragment's arguments, and shows a back button.
 */
package com.renrotix.mmodules.faq

import android.os.Bundle
import androidx.fragment.app.commit
import com.renrotix.mmodules.faq.databinding.ActivityMFaqDetailBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MFaqDetailActivity : RenrotixActivity() {

    private var _binding: ActivityMFaqDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMFaqDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()

        // After recreation the fragment manager restores the existing fragment, so one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val fragment = MFaqDetailFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.commit {
                replace(R.id.containerFaqDetail, fragment)
            }
        }
    }
}
