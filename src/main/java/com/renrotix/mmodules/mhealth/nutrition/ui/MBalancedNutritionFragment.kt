/*
 * Shows a balanced nutrition entry as an image plus a list of adjuncts, and tapping an item opens
 * its url in a web page. onCreate reads the id and name from the activity arguments. onViewCreated
 * sets the title and registers observers that send the view model's results to loadData, the error
 * display, the progress bar and sign-off. It then starts the setup and data request when needed,
 * using a view model built by a factory from four repositories.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.nutrition.data.MBalancedNutrition
import com.renrotix.mmodules.mhealth.nutrition.data.MBalancedNutritionAdjunct
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMBalancedNutritionBinding
import com.renrotix.mmodules.mhealth.nutrition.ui.adapters.MBalancedNutritionAdapter
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionFactory
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionViewModel
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MBalancedNutritionFragment : RenrotixFragment() {

    /**
     * Set in onCreateView; if a binding is already present, it is reused there.
     */
    private var _binding: FragmentMBalancedNutritionBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Created in setUpUI. onViewCreated checks isInitialized to tell whether setup has already run
     * on this instance.
     */
    private lateinit var adapter: MRecyclerViewAdapter<MBalancedNutritionAdjunct>
    /**
     * Null only when there are no activity arguments, and then no data is requested. A bundle
     * without the key gives 0 from getLong.
     */
    private var mFunctionalityId: Long? = null
    private var mFunctionalityName: String = ""
    private val viewModel: MNutritionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider.instance
    )

    private class ViewModelFactoryProvider {
        companion object {
            /**
             * Because this is a lambda, each call builds a new factory with new repository
             * instances.
             */
            val instance: () -> MNutritionFactory = {
                MNutritionFactory(
                    MFunctionalityRepository(),
                    MNutritionRepository(),
                    MJsonRepository(),
                    MLocalRepository()
                )
            }
        }
    }

    /**
     * Runs with the entity as receiver, so image and adjunct are its properties. It needs adapter
     * to be initialised, which setUpUI does before it makes the request.
     */
    private fun loadData(entity: MBalancedNutrition) = entity.run {
        MAppImageLoader.load(binding.ivImg, binding.pbImg, image)
        adapter.update(adjunct)
    }

    private fun setUpObservers() {
        // The observers are bound to viewLifecycleOwner, so they go away with the view, and a
        // recreated view gets the latest value again. Null emissions are ignored.
        viewModel.retrieveBalancedNutrition.observe(viewLifecycleOwner) {
            it?.run { loadData(this) }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.run { mShowBaseError(this, binding.nsContainer) }
        }

        // A null loading value counts as not loading and hides the progress bar.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.run { mSignOff() }
        }
    }

    private fun setUpUI() {
        adapter = MBalancedNutritionAdapter().getAdapter { item ->
            requireContext().mOpenWebPage(item.url)
        }
        binding.rvAdjunct.adapter = adapter
        // The request starts only after the adapter is attached, because loadData updates it.
        mFunctionalityId?.run { viewModel.getBalancedNutrition(this) }
    }

    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        // A missing name gives an empty title.
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding from an earlier view remains, its root is returned again and no new layout
        // is inflated.
        _binding = _binding?.run { this } ?: FragmentMBalancedNutritionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(mFunctionalityName)
        // Observers are registered on every view creation, even when the data request below is
        // skipped.
        setUpObservers()

        // isReloadView lives in the ViewModel, so the adapter setup and data request run once per
        // fragment instance, not every time the view is recreated.
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            // Reset here, so a later view recreation skips setup unless the view model sets the
            // flag again.
            viewModel.isReloadView = false
        }
    }

}
