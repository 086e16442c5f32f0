/*
 * Sets up an activity with the activity_mspecial_benefits layout and enables the back button after
 * the content view is set.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import android.os.Bundle
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MSpecialBenefitsActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mspecial_benefits)

        enableBackButton()
    }
}
