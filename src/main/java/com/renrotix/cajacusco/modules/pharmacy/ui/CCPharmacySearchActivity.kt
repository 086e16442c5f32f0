/*
 * Hosts the pharmacy search screen: inflates its layout in onCreate and enables the back button
 * from RenrotixActivity.
 */
package com.renrotix.cajacusco.modules.pharmacy.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCPharmacySearchActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ccpharmacy_search)
        enableBackButton()
    }
}
