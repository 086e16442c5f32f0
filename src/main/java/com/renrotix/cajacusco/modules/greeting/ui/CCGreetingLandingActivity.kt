/*
 * Hosts the greeting screens in a simple layout with a back button, and clears the repository in
 * GreetingRepositoryHolder when destroyed, so fragments opened later create a new one.
 */
package com.renrotix.cajacusco.modules.greeting.ui

import android.os.Bundle
import app.calendar.binding.SimpleLayoutBinding
import app.data.repositories.GreetingRepositoryHolder
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCGreetingLandingActivity : RenrotixActivity() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: SimpleLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        enableBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the shared repository once the greeting flow is closed
        GreetingRepositoryHolder.greetingRepository = null
    }

}
