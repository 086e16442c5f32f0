/*
 * Shows the contact landing layout with a back button enabled; all other content comes from the
 * layout.
 */
package com.renrotix.cajacusco.modules.contact.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCContactLandingActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_contact_landing)
        enableBackButton()
    }
}
