/*
 * Lists nutrition tips for a functionality whose id and name come from the activity arguments,
 * opening a tip's link in a web page when it is tapped. onCreate reads the arguments;
 * onViewCreated sets the title, attaches observers to the view lifecycle, then builds the adapter
 * and asks the view model for tips. The view model sends tips, error messages, loading state and
 * logout events back through those observers.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.data.MTipNutrition
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMTipsNutritionBinding
import com.renrotix.mmodules.mhealth.nutrition.ui.adapters.MTipsNutritionAdapter
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionFactory
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionViewModel
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MTipsNutritionFragment : RenrotixFragment() {

    private var _binding: FragmentMTipsNutritionBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first access through the factory with new repository instances; the view model is
     * scoped to this fragment and survives configuration changes.
     */
    private val viewModel: MNutritionViewModel by viewModels {
        MNutritionFactory(
            MFunctionalityRepository(),
            MNutritionRepository(),
            MJsonRepository(),
            MLocalRepository()
        )
    }

    private var mFunctionalityId: Long? = null
    private var mFunctionalityName = ""

    /**
     * Assigned in setUpUI; the tips observer calls update on it, so it must be set before any tips
     * reach that observer.
     */
    private lateinit var adapter: MRecyclerViewAdapter<MTipNutrition>

    /**
     *  Setup data observers
     */
    private fun setUpObservers() {

        viewModel.retrieveTips.observe(viewLifecycleOwner) {

            // Null emissions are ignored, so the list keeps its previous items.
            it?.let {
                adapter.update(mData = it)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {

            it?.let {
                mShowBaseError(
                    message = it,
                    view = binding.clContainer
                )
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {

            // Null counts as not loading and hides the progress bar.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {

            // Any non-null value signs the user off.
            it?.let {
                mSignOff()
            }
        }
    }

    private fun setUpUI() {

        // Each tapped tip opens its link through the context's web page helper.
        adapter = MTipsNutritionAdapter().getAdapter {
            requireContext().mOpenWebPage(
                url = it.link
            )
        }

        with(binding) {

            rvTips.adapter = adapter
        }

        // No tips are requested when no id was found.
        mFunctionalityId?.let {
            viewModel.getTips(
                idParent = it
            )
        }
    }

    /**
     *  Verify and retrieve the functionality extras
     *  from the previous activity/fragment
     */
    private fun verifyExtras() {

        // Missing activity arguments leave the id null and the name as empty text, which then
        // becomes the screen title.
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMTipsNutritionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(title = mFunctionalityName)

        // Observers are bound to viewLifecycleOwner so they are removed with the view and added
        // again when the view is recreated.
        setUpObservers()

        setUpUI()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it; this must run while _binding is
        // still set, since binding throws once it is null.
        binding.rvTips.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
