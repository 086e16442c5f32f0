/*
 * Sets the activity_m_nutrition layout as the screen's content and enables the back button, so
 * that layout supplies everything shown.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MNutritionActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_nutrition)
        enableBackButton()
    }
}
