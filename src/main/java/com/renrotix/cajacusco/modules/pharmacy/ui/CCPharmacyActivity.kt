/*
 * Hosts the pharmacy screen: inflates its layout in onCreate and turns on the back button that
 * RenrotixActivity supplies.
 */
package com.renrotix.cajacusco.modules.pharmacy.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCPharmacyActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_pharmacy)
        enableBackButton()
    }
}
