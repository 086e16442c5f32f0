/*
 * Builds the balanced nutrition screen: after the base onCreate it inflates the screen's layout
 * and turns on the back button.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MBalancedNutritionActivity : RenrotixActivity() {

    /**
     * @see [RenrotixActivity.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_balanced_nutrition)
        enableBackButton()
    }
}
