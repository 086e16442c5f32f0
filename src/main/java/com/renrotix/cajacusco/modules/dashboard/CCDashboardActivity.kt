/*
 * Hosts the home screen: it inflates the home layout binding, hands any launch extras to the
 * notification extension along with navigation and this activity, hides the toolbar and ties the
 * bottom navigation bar to the nav host's controller.
 */
package com.renrotix.cajacusco.modules.dashboard

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.home.binding.HomeLayoutBinding
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.extensions.mExtrasNotification
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCDashboardActivity : RenrotixActivity() {

    lateinit var binding: HomeLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras are handled only when the launching intent carries some; with none, the block
        // is skipped.
        intent.extras?.let {
            it.mExtrasNotification(navigation, this)
        }
        hideToolbar()

        // The cast expects the layout to hold a NavHostFragment under nav_host_fragment, and the
        // lookup only works after setContentView has attached it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        // Selecting a bottom navigation item navigates through the nav controller, and the bar
        // follows the current destination
        NavigationUI.setupWithNavController(binding.bottomNavView, navController)
    }

}
