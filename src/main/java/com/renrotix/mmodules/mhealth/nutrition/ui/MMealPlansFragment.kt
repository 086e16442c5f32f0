/*
 * Shows the meal plans of one functionality as a list and opens a plan's url in a web page when
 * its row is tapped. onCreate reads the functionality id and name from the activity arguments.
 * onViewCreated then sets the title, registers LiveData observers on the nutrition ViewModel and
 * builds the adapter. The ViewModel's isReloadView flag decides whether the plans are fetched.
 * Results, errors, loading state and logout reach the screen only through the observers.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.nutrition.data.MMealPlans
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMMealPlansBinding
import com.renrotix.mmodules.mhealth.nutrition.ui.adapters.MMealPlansAdapter
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionFactory
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionViewModel
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MMealPlansFragment : RenrotixFragment() {

    private var _binding: FragmentMMealPlansBinding? = null

    /**
     * Throws if read before onCreateView has inflated the binding, and every observer and setUpUI
     * go through it.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MRecyclerViewAdapter<MMealPlans>

    /**
     * Null when there are no activity arguments; with arguments but no id key, Bundle.getLong
     * yields 0, and that 0 is then used as the id.
     */
    private var mFunctionalityId: Long? = null

    private var mFunctionalityName = ""

    private val viewModel: MNutritionViewModel by viewModels {
        MNutritionFactory(
            MFunctionalityRepository(),
            MNutritionRepository(),
            MJsonRepository(),
            MLocalRepository()
        )
    }

    private fun setUpObservers() {
        // Registered before setUpUI assigns adapter, which is fine because LiveData only delivers
        // once the view lifecycle is started, and that comes after onViewCreated returns.
        viewModel.retrieveMealPlans.observe(viewLifecycleOwner) { plans ->
            plans?.let { adapter.update(it) }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let { mShowBaseError(it, binding.clContainer) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        viewModel.mLogout.observe(viewLifecycleOwner) { isLogout ->
            isLogout?.let { mSignOff() }
        }
    }

    private fun setUpUI() {
        adapter = MMealPlansAdapter().getAdapter { plan ->
            requireContext().mOpenWebPage(plan.url)
        }
        binding.rvMealPlans.adapter = adapter
        if (viewModel.isReloadView) {
            mFunctionalityId?.let {
                // The fetched plans come back through the retrieveMealPlans observer, not as a
                // return value.
                viewModel.getMealPlans(it)
            }
        }
    }

    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for the whole fragment instance, so a recreated view reuses the same
        // layout and the RecyclerView that already holds the adapter.
        if (_binding == null) {
            _binding = FragmentMMealPlansBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(mFunctionalityName)
        setUpObservers()
        // The flag lives in the ViewModel, so the fetch runs once per ViewModel rather than on
        // every view recreation; the adapter is set up for each view.
        setUpUI()
        if (viewModel.isReloadView) {
            viewModel.isReloadView = false
        }
    }
}
