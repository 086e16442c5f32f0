/*
 * Shows the FAQ landing layout with a back button enabled; its content comes entirely from the
 * layout resource.
 */
package com.renrotix.cajacusco.modules.faq.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCFaqLandingActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_faq_landing)
        enableBackButton()
    }
}
