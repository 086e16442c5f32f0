/*
 * Hosts the news landing screen: sets its layout and enables the back button, adding no fragment
 * in code.
 */
package com.renrotix.cajacusco.modules.news.ui

import android.os.Bundle
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCNewsLandingActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_news_landing)
        enableBackButton()
    }
}
