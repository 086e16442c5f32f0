/*
 * Shows the add-providers screen by inflating its layout with a back button, and gives callers a
 * ready Intent that opens it.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class AddProvidersActivity:RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(  R.layout.activity_add_providers)
        enableBackButton()
    }

    companion object{
        /**
         * Builds an explicit Intent that carries no extras.
         */
        fun getIntent(context: Context):Intent{
            return Intent(context,AddProvidersActivity::class.java)
        }
    }

}
