/*
 * Shows the download plans of one functionality and routes a tapped plan to a web page or to a
 * document screen. onCreate reads the functionality id and title from the activity arguments.
 * onViewCreated then registers observers on the view model and builds the list, and the plans are
 * fetched only after that. The observed values fill the adapter, show errors, toggle the progress
 * bar and trigger sign-off.
 */
package com.renrotix.mmodules.downloadplans.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.renrotix.mmodules.downloadplans.R
import com.renrotix.mmodules.downloadplans.databinding.FragmentMDownloadPlansLandingBinding
import com.renrotix.mmodules.downloadplans.ui.adapters.MDownloadPlansAdapter
import com.renrotix.mmodules.downloadplans.viewmodel.MDownloadPlansModelFactory
import com.renrotix.mmodules.downloadplans.viewmodel.MDownloadPlansViewModel
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlan
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixVMFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MDownloadPlansLandingFragment: RenrotixVMFragment<ViewModel>() {

    private lateinit var adapter: MRecyclerViewAdapter<MDownloadPlan>
    private var mFunctionalityName: String = ""
    private var mFunctionalityId: Long? = null
    private var _binding: FragmentMDownloadPlansLandingBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private fun goToDetailView(entity: MDownloadPlan) {
        try {
            // The chosen plan travels under the key download_plan_arg.
            val bundle = bundleOf("download_plan_arg" to entity)

            navigation.goToView(findNavController(),
                R.id.action_MDownloadPlansLandingFragment_to_MDownloadPlanDocumentFragment, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built lazily on first access; the factory hands the view model a new JSON repository and a
     * new local repository.
     */
    private val viewModel: MDownloadPlansViewModel by viewModels {
        MDownloadPlansModelFactory(
            jsonRepository = MJsonRepository(),
            localRepository = MLocalRepository()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the id and title are ready when setUpUI runs.
        verifyExtras()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMDownloadPlansLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before setUpUI calls getDownloadPlans, so the fetched plans and
        // loading state reach the screen.
        setUpObservers()
        setUpUI()
    }
    private fun setUpObservers() {
        with(viewModel) {

            retrieveDownloadPlans.observe(viewLifecycleOwner) { list ->
                list?.also {
                    adapter.update(it)
                }
            }

            mOnMessageError.observe(viewLifecycleOwner) { messageRawId ->
                messageRawId?.let { messageId ->
                    mShowBaseError(messageId, binding.clContainer)
                }
            }

            mIsViewLoading.observe(viewLifecycleOwner) {
                // Only an explicit true shows the bar; false or null hides it.
                binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
            }

            mLogout.observe(viewLifecycleOwner) {
                // Any non-null value signs the user off.
                it?.let {
                    mSignOff()
                }
            }
        }
    }
    private fun setUpUI() {
        setCustomTitle(mFunctionalityName)

        adapter = MDownloadPlansAdapter().getAdapter(
            goToItemView = { downloadPlan ->
                // type 0 opens the plan's link in the browser, type 1 shows its documents
                when (downloadPlan.type) {
                    0 -> requireContext().mOpenWebPage(downloadPlan.link)
                    1 -> goToDetailView(downloadPlan)
                }
            }

        )

        binding.rvLanding.adapter = adapter
        // With no id no request is made, and the list stays empty.
        mFunctionalityId?.let {
            viewModel.getDownloadPlans(it)
        }
    }
    private fun verifyExtras() {
        // When mActivityArguments is null the id stays null, and setUpUI then skips the fetch.
        mFunctionalityId =
            mActivityArguments?.getLong("functionality_id_arg")
        // A missing name falls back to the fixed title.
        mFunctionalityName =
            mActivityArguments?.getString("functionality_name_arg") ?: "Descarga de planes"
    }
}
