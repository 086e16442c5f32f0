package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCTortaLiaActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_medical_rest)
        enableBackButton()
    }

    /**
     * Adds no teardown of its own; everything is left to RenrotixActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
