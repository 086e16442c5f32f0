/*
 * Lists the sub-functionalities of one functionality and sends each tap either to a web link or to
 * another activity. onCreate reads the id and name from the activity arguments. onViewCreated sets
 * the title and observes the nutrition ViewModel. Only while the ViewModel's isReloadView flag is
 * set does it build the adapter and ask for the list. The list, errors, loading state and logout
 * arrive only through the observers, and every tapped item goes through goToFunctionality.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMNutritionBinding
import com.renrotix.mmodules.mhealth.nutrition.ui.adapters.MNutritionFunctionalityAdapter
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionFactory
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionViewModel
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MNutritionFragment : RenrotixFragment() {

    private var _binding: FragmentMNutritionBinding? = null

    /**
     * Throws if read before onCreateView has inflated the binding; the error handler in
     * goToFunctionality also relies on it.
     */
    private val binding get() = _binding!!

    private val viewModel: MNutritionViewModel by viewModels {
        MNutritionFactory(
            MFunctionalityRepository(),
            MNutritionRepository(),
            MJsonRepository(),
            MLocalRepository()
        )
    }

    private lateinit var adapter: MRecyclerViewAdapter<MFunctionality>

    private var mFunctionalityId: Long? = null

    private var mFunctionalityName = ""

    /**
     * The bundle uses the same argument keys that verifyExtras reads, so the opened screen gets
     * the item's id and name. The id is also passed as an Int, and Long.toInt keeps only the low
     * 32 bits, so ids above Int.MAX_VALUE wrap around.
     */
    private fun goToFunctionality(functionality: MFunctionality) {
        try {
            if (functionality.isRedirection) {
                requireContext().mOpenWebPage(functionality.link)
            } else {
                navigation.goToActivity(
                    requireContext(),
                    bundleOf(
                        "functionality_id_arg" to functionality.idFunctionality,
                        "functionality_name_arg" to functionality.name
                    ),
                    functionality.idFunctionality.toInt(),
                    false
                )
            }
        } catch (ex: Exception) {
            // Any exception thrown by either branch is logged and shown as a fixed message in
            // clContainer instead of propagating out of the click handler.
            mLog.e(ex.toString())
            mShowBaseError("Próximamente", binding.clContainer)
        }
    }

    private fun setUpObservers() {
        viewModel.functionalityList.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A null list is skipped, so the rows already shown stay as they are.
                adapter.update(it)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let { mShowBaseError(it, binding.clContainer) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if (isLoading == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewModel.mLogout.observe(viewLifecycleOwner) { isLogout ->
            isLogout?.let { mSignOff() }
        }
    }

    private fun setUpUI() {
        adapter = MNutritionFunctionalityAdapter().getAdapter { functionality ->
            goToFunctionality(functionality)
        }
        binding.rvSubFunctionality.adapter = adapter
        // Without an id nothing is requested, and the adapter stays attached with no data. The
        // fetched list comes back through the functionalityList observer.
        mFunctionalityId?.let {
            viewModel.retrieveSubFunctionalityList(it)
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
        if (_binding == null) {
            // Inflated only once per fragment instance, so a recreated view returns the same root
            // whose RecyclerView still holds the adapter.
            _binding = FragmentMNutritionBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(mFunctionalityName)
        setUpObservers()
        // Cleared after the first setup so that recreating the view with the same ViewModel does
        // not refetch the list; a new fragment instance only attaches a new adapter.
        if (viewModel.isReloadView) {
            setUpUI()
            viewModel.isReloadView = false
        } else if (!this::adapter.isInitialized) {
            adapter = MNutritionFunctionalityAdapter().getAdapter { functionality ->
                goToFunctionality(functionality)
            }
            binding.rvSubFunctionality.adapter = adapter
        }
    }
}
