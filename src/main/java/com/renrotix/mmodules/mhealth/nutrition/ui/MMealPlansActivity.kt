package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

/**
 * Meal plans screen. It only sets its layout and enables the back button, so all of its content
 * comes from that layout.
 */
class MMealPlansActivity : RenrotixActivity() {
    /**
     * Called when the activity is starting.
     * This is where most initialization should go: calling `setContentView(int)` to inflate the activity's
     * UI, using `findViewById` to programmatically interact with the widgets in the UI.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     * `Bundle` contains the data it most recently supplied in `onSaveInstanceState(Bundle)`.
     * Otherwise, it is `null`
     * @see [RenrotixActivity.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_meal_plans)
        enableBackButton()
    }
}
