/*
 * Hosts the news navigation graph with a back button. Up first pops the nav stack, and falls back
 * to a back press when nothing is left to pop.
 */
package com.renrotix.mmodules.news

import android.os.Bundle
import androidx.navigation.findNavController
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MNewsLandingActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_news_landing)
        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        if (!navController.navigateUp()) {
            onBackPressed()
        }
        // Always reports Up as handled.
        return true
    }

}
