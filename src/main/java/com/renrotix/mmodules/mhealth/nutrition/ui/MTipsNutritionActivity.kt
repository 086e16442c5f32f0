/*
 * Hosts the nutrition tips screen by setting the activity_m_tips_nutrition layout and enabling the
 * back button.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MTipsNutritionActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_m_tips_nutrition)

        enableBackButton()
    }
}
