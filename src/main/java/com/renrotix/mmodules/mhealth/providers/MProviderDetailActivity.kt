/*
 * Shows the provider detail screen by inflating its layout and enabling the back button once the
 * base activity is created.
 */
package com.renrotix.mmodules.mhealth.providers

import android.os.Bundle

import com.renrotix.v4.mcore.ui.RenrotixActivity

class MProviderDetailActivity : RenrotixActivity() {
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_provider_detail)
        enableBackButton()
    }
}
