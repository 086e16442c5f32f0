/*
 * Shows the plans from the stored session as a list; tapping one saves it to local preferences and
 * opens the dashboard. onCreate inflates the binding, and then setUpUI builds the adapter with a
 * click callback, attaches it and fills it. A tap goes from the row's view holder back through
 * selectedPlan to goToDashboard.
 */
package com.renrotix.mmodules.userplans

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.renrotix.mmodules.userplans.adapter.MUserPlansAdapter
import com.renrotix.mmodules.userplans.databinding.ActivityMUserPlansBinding
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.domain.MPlan
import com.renrotix.v4.mcore.ui.RenrotixVMActivity
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MUserPlansActivity : RenrotixVMActivity<ViewModel>() {

    /**
     * The `as` cast throws when the activity is constructed if the injector returns any other
     * preferences type.
     */
    private val preferences = MDataInjector.providePreferences() as MLocalPreferences

    private lateinit var binding: ActivityMUserPlansBinding
    private lateinit var adapter: MRecyclerViewAdapter<MPlan>

    private fun goToDashboard() {
        try {
            navigation.goToActivity(this, "renrotix.dashboard", true)
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    private fun selectedPlan(plan: MPlan) {
        preferences.saveHealthPlan(plan)
        goToDashboard()
    }

    private fun setUpUI() {
        hideToolbar()
        adapter = MUserPlansAdapter().getAdapter { plan  -> selectedPlan(plan)}
        binding.rvUserPlans.adapter = this.adapter
        // With no session the list stays empty, since the adapter starts from an empty list.
        preferences.session()?.let {
            adapter.update(it.plans)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setUpUI reads binding.rvUserPlans; otherwise the
        // lateinit access throws.
        binding = ActivityMUserPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

}
