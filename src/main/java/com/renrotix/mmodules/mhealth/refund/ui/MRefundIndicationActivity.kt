/*
 * Hosts the refund indication screen by inflating its layout and enabling the back button, with no
 * further logic.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MRefundIndicationActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_refund_indication)
        enableBackButton()
    }
}
