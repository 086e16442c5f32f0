/*
 * Hosts the download-form screen by setting activity_m_refund_download_form as its content view
 * and calling enableBackButton from RenrotixActivity.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MRefundDownloadFormActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_refund_download_form)

        enableBackButton()
    }
}
