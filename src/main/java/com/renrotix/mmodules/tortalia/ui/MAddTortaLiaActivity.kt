/*
 * Screen that shows the activity_m_add_medical_rest layout with the back button enabled and keeps
 * no state of its own.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle

import com.renrotix.mmodules.tortalia.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MAddTortaLiaActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_add_medical_rest)
        enableBackButton()
    }
}
