/*
 * Hosts a list screen using the activity_m_medical_rest_list layout and enables the back button in
 * its bar.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import com.renrotix.mmodules.tortalia.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MTortaLiaListActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_medical_rest_list)

        enableBackButton()
    }
}
