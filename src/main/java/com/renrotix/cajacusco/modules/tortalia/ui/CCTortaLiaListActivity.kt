/*
 * Sets the activity_cc_medical_rest_list layout as its content and turns on the back button
 * through the base activity; onDestroy only defers to the base class.
 */
package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCTortaLiaListActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_medical_rest_list)
        enableBackButton()
    }

    override fun onDestroy() {

        super.onDestroy()
    }
}
