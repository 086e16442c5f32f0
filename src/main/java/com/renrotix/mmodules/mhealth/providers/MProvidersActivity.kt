/*
 * Hosts the providers screen by inflating its layout and showing a back button. The toolbar Up
 * action is handled as an ordinary back press.
 */
package com.renrotix.mmodules.mhealth.providers

import android.os.Bundle

import com.renrotix.v4.mcore.ui.RenrotixActivity

class MProvidersActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_providers)

        enableBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
