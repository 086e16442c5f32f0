/*
 * Hosts the refund list layout with a back button. When destroyed, it clears the shared refund
 * repository, so the next refund flow builds a fresh one.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity
import app.data.repositories.RefundRepositoryHolder

class CCRefundListActivity : RenrotixActivity() {

    override fun onDestroy() {
        super.onDestroy()
        RefundRepositoryHolder.refundRepository = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_refund_list)
        enableBackButton()
    }

}
