/*
 * Hosts the refund info landing screen from its layout and enables a back button.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle

import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

import app.data.repositories.RefundRepositoryHolder

class CCRefundInfoLandingActivity: RenrotixActivity() {
    override fun onDestroy() {
        super.onDestroy()
        // On destroy, after the superclass cleanup, the shared refundRepository in
        // RefundRepositoryHolder is set to null.
        RefundRepositoryHolder.refundRepository = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_refund_info_landing)
        enableBackButton()
    }
}
