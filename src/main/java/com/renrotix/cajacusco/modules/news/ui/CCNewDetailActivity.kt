/*
 * Hosts the news detail screen: on a fresh start it puts a detail fragment in the container and
 * gives it the launching intent's extras as its arguments, then enables the back button.
 */
package com.renrotix.cajacusco.modules.news.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCNewDetailActivity : RenrotixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_new_detail)
        // Skipped on recreation, because the fragment manager restores the earlier fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment: Fragment = CCNewDetailFragment()
            fragment.arguments = intent.extras
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.containerCCNewDetail, fragment)
            transaction.commit()
        }
        enableBackButton()
    }
}
