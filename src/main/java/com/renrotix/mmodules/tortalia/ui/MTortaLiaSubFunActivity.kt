/*
 * Sets the activity's content layout and then calls enableBackButton from the base activity during
 * onCreate.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import com.renrotix.mmodules.tortalia.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MTortaLiaSubFunActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_medical_rest_sub_fun)
        enableBackButton()
    }
}
