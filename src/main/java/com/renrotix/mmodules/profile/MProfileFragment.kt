/*
 * Shows the profile screen: the user's name and health plan come straight from local preferences
 * during setup, while the dependents list arrives later through the view model's LiveData. Both
 * lists use pair adapters whose rows are a label and a value. The fragment is also the settings
 * dialog's callback, so the dialog's logout and user-plan choices return here.
 */
package com.renrotix.mmodules.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.maffiliate.data.MAffiliateExternalRepository
import com.renrotix.mmodules.profile.adapter.PairAdapter
import com.renrotix.mmodules.profile.data.model.MProfileRepository
import com.renrotix.mmodules.profile.databinding.FragmentMProfileBinding
import com.renrotix.mmodules.profile.viewmodel.MProfileViewModel
import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.core.extensions.MDate
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.domain.MPlan
import com.renrotix.v4.mcore.ui.extensions.viewLifecycle
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.mmodules.profile.data.model.MDependents

class MProfileFragment : RenrotixFragment(), MProfileSettingsCallback {
    private var binding: FragmentMProfileBinding by viewLifecycle()
    /**
     * viewModels builds this once, on first access, and keeps it across configuration changes. The
     * factory wraps one instance that holds its three repositories.
     */
    private val viewModel: MProfileViewModel by viewModels {
        MProfileViewModel(
            MProfileRepository(),
            MLocalRepository(),
            MAffiliateExternalRepository("")
        ).createFactory()
    }
    /**
     * Assigned in setUpUI. loadData and loadDataDependent would throw if either ran before that.
     */
    private lateinit var adapter: MRecyclerViewAdapter<Pair<String, String>>
    private lateinit var adapterDependent: MRecyclerViewAdapter<Pair<String, String>>
    private var preferences: MLocalPreferences =
        MDataInjector.providePreferences() as MLocalPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers go first so the retrieveDependent result reaches them. LiveData only
        // dispatches once the view lifecycle has started, which happens after setUpUI has created
        // the adapters.
        setObservers()
        setUpUI()
        setUpEvents()
        viewModel.retrieveDependent()
    }

    /**
     * Fills the three plan logos and the data rows: company, insurer, plan, a certificate number
     * only for Ecuador plans, then the validity range. That gives four or five rows.
     */
    private fun loadData(plan: MPlan) {
        MAppImageLoader.load(binding.ivCompany, plan.companyImg)
        MAppImageLoader.load(binding.ivInsurance, plan.img)
        MAppImageLoader.load(binding.ivBroker, plan.brokerImg)
        val listData = mutableListOf<Pair<String, String>>()
        listData.add(Pair("Empresa :", plan.company))
        listData.add(Pair("Aseguradora :", plan.insurer))
        listData.add(Pair("Plan :", plan.plan))
        if (plan.businessIdLocation == MBusinessLocationEnum.ECUADOR.id) {
            listData.add(
                Pair(
                    "Número de certificado :", preferences.session()
                        ?.certificateNum.orEmpty())
            )
        }
        var initialDate = ""
        // A 0000-00-00 date is left blank rather than reformatted to dd.MM.yyyy. A plan with only
        // a start date therefore shows "dd.MM.yyyy - " with nothing after the dash.
        if (plan.dateStart != "0000-00-00") {
            initialDate = plan.dateStart.mFormatDate(MDate.yyyyMMDD.value, "dd.MM.yyyy")
        }
        var finalDate = ""
        if (plan.dateEnd != "0000-00-00") {
            finalDate = plan.dateEnd.mFormatDate(MDate.yyyyMMDD.value, "dd.MM.yyyy")
        }
        listData.add(
            Pair(
                "Vigencia del plan:",
                "$initialDate - $finalDate"
            )
        )

        adapter.update(listData)
    }

    private fun setObservers() {
        viewModel.dependentList.observe(viewLifecycleOwner) { listData ->
            listData?.let {
                loadDataDependent(listData)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                mShowBaseError(message)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
        }
        viewModel.mLogout.observe(viewLifecycleOwner) {
            mSignOff()
        }
    }

    /**
     * Each dependent becomes one row whose label is its nick plus a colon and whose value is its
     * complete name. The rows are then handed to adapterDependent.
     */
    private fun loadDataDependent(listData: List<MDependents>) {
        binding.tvTitleDependent.visibility = View.VISIBLE
        val listDataClear = mutableListOf<Pair<String, String>>()
        listData.forEachIndexed { _, dependents ->
            listDataClear.add(Pair("${dependents.nick} :", dependents.completeName))
        }
        adapterDependent.update(listDataClear)
    }

    private fun setUpEvents() {
        binding.btContacts.setOnClickListener {
            // A failed navigation is logged instead of crashing the screen.
            try {
                navigation.goToActivity(requireContext(), "renrotix.modules.contacts", false)
            } catch (e: Exception) {
                mLog.e(e)
            }
        }
        binding.ivSettings.setOnClickListener {
            val dialog = MProfileSettingsDialog()
            // The fragment passes itself as the callback, so the dialog's logout and user-plans
            // choices come back to onLogout and onUserPlans.
            dialog.setCallBack(this)
            dialog.show(childFragmentManager, MProfileSettingsDialog.TAG)
        }
    }

    private fun setUpUI() {
        setCustomTitle("Mi Perfil")

        adapter = PairAdapter().adapter
        adapterDependent = PairAdapter().adapter

        binding.rvDataUser.adapter = adapter
        binding.rvDependents.adapter = adapterDependent

        // Without a session the name view keeps its layout text. Otherwise the three name parts
        // are joined with single spaces.
        preferences.session()?.let { affiliate ->
            binding.tvUserName.text =
                "${affiliate.name} ${affiliate.lastName} ${affiliate.motherLastName}"
        }
        // Without a stored health plan, neither the plan name nor the data rows are filled.
        preferences.healthPlan()?.let { plan ->
            binding.tvNamePlan.text = plan.plan
            loadData(plan)
        }
    }

    override fun onLogout() {
        // The stored session is cleared first. Then mSignOff runs, the same sign-off used when the
        // view model emits mLogout.
        MDataInjector.providePreferences().clearSession()
        mSignOff()
    }

    override fun onUserPlans() {
        try {
            navigation.goToActivity(requireContext(), "renrotix.userplans", true)
        } catch (e: Exception) {
            mLog.e(e)
        }

    }
}
