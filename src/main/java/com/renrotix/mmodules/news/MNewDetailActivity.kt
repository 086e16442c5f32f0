/*
 * Hosts MNewDetailFragment in containerNewDetail and hands it the launching intent's extras as its
 * arguments, so the fragment can read the news id.
 */
package com.renrotix.mmodules.news

import android.os.Bundle
import androidx.fragment.app.commit
import com.renrotix.mmodules.news.databinding.ActivityMNewDetailBinding
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.mmodules.news.R

class MNewDetailActivity : RenrotixActivity() {

    private var _binding: ActivityMNewDetailBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMNewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.containerNewDetail,
                    MNewDetailFragment().apply { arguments = intent.extras }
                )
            }
        }
    }
}
