/*
 * Shows the sub-functionalities of the functionality whose id and name come in the activity
 * arguments, and opens the one the user taps. onCreate reads the arguments, and onViewCreated sets
 * the screen title, attaches the view model observers and then builds the list. The observers use
 * the adapter that setUpUI creates right after them, and LiveData only delivers values once the
 * view is started. The view model's isReloadView flag decides whether a fetch is requested, and it
 * is cleared straight after, so a later view created for the same view model shows the data
 * already held instead of fetching again.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
import com.renrotix.mmodules.tortalia.databinding.FragmentMTortaLiaSubFunBinding
import com.renrotix.mmodules.tortalia.ui.adapters.MTortaLiaFunctionalityAdapter
import com.renrotix.mmodules.tortalia.viewmodel.MTortaLiaViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MTortaLiaSubFunFragment : RenrotixFragment() {

    /**
     * Scoped to the fragment, so this view model and its isReloadView flag outlive recreations of
     * the view.
     */
    private val viewModel: MTortaLiaViewModel by viewModels(factoryProducer = TortaLiaSubFunViewModelFactory)
    private var _binding: FragmentMTortaLiaSubFunBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: MRecyclerViewAdapter<MFunctionality>

    /**
     * Null only when there are no activity arguments at all.
     */
    private var mFunctionalityId: Long? = null
    private var mFunctionalityName: String = ""


    /**
     * Redirection entries open their link as a web page. Other entries go to the screen that
     * navigation picks from the id, with the id and name passed as extras. The Long id is narrowed
     * by toInt, so only its low 32 bits select the destination. Any exception is logged and the
     * user sees the generic "Próximamente" error.
     */
    private fun goToFunctionality(functionality: MFunctionality) {
        try {
            if (functionality.isRedirection) {
                requireContext().mOpenWebPage(functionality.link)
            } else {
                navigation.goToActivity(
                    requireContext(), bundleOf(
                        "functionality_id_arg" to functionality.idFunctionality,
                        "functionality_name_arg" to functionality.name
                    ), functionality.idFunctionality.toInt(), false
                )
            }
        } catch (e: Exception) {
            mLog.e(e.toString())
            mShowBaseError("Próximamente")
        }
    }

    private fun setUpObservers() {
        // Null emissions are skipped, so the list on screen stays as it is.
        viewModel.functionalityList.observe(viewLifecycleOwner) { functionality ->
            functionality?.let {
                adapter.update(it)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it) }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // A null value counts as not loading and hides the bar.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.let { mSignOff() }
        }
    }

    private fun setUpUI() {
        adapter = MTortaLiaFunctionalityAdapter().getAdapter { functionality ->
            goToFunctionality(functionality)
        }

        binding.rvSubFunctionality.adapter = adapter

        val id = mFunctionalityId
        // The list is fetched only while the flag is set, and onViewCreated clears it afterwards.
        // A missing id skips the fetch.
        if (viewModel.isReloadView) id?.let {
            viewModel.retrieveSubFunctionalityList(it)
        }
    }

    private fun verifyExtras() {
        // If a bundle exists but has no id key, getLong gives 0L. If there is no bundle, the id is
        // null and setUpUI never fetches.
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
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
        // The layout is inflated only once, and later calls return the same binding and view
        // hierarchy.
        if (_binding == null) {
            _binding = FragmentMTortaLiaSubFunBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(mFunctionalityName)

        setUpObservers()

        setUpUI()
        viewModel.isReloadView = false
    }

    private companion object {
        /**
         * Each call builds a new view model with fresh repositories. viewModels uses it only when
         * this fragment has no instance yet.
         */
        val TortaLiaSubFunViewModelFactory: () -> ViewModelProvider.Factory = {
            createFactory(
                MTortaLiaViewModel(
                    MFunctionalityRepository(), MJsonRepository(),
                    MTortaLiaRepository(),
                    MLocalRepository()
                )
            )
        }
    }
}
