/*
 * Hosts the contacts screen in the activity_m_contacts layout and shows a back button.
 */
package com.renrotix.mmodules.contacts

import android.os.Bundle
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MContactsActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_contacts)
        enableBackButton()
    }

}
