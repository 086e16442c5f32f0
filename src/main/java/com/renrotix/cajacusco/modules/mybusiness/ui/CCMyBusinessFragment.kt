/*
 * Lists the businesses for a functionality ID taken from the activity arguments. The list is
 * loaded once through MyBusinessViewModel. Observers bound to the view lifecycle react to the
 * list, error, loading and logout LiveData. The binding and adapter are kept across view
 * recreation, and the view model's isFirstLoad flag stops the data from being fetched again on
 * re-entry. Navigation goes through a helper that logs failures instead of throwing.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.home.ProgressListBinding
import app.mybusiness.ui.BusinessListObserver
import app.mybusiness.ui.ErrorMessageObserver
import app.mybusiness.ui.NavigateByBusinessFunction
import app.mybusiness.ui.SignOffObserver
import app.mybusiness.ui.VisibilityObserver
import app.mybusiness.ui.adapter.BusinessAdapter
import app.mybusiness.ui.adapter.BusinessViewHolders
import app.mybusiness.viewmodel.loadBusiness
import app.mybusiness.viewmodel.MyBusinessViewModel
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class CCMyBusinessFragment : RenrotixFragment() {

    lateinit var binding: ProgressListBinding
    /**
     * Built lazily and scoped to this fragment, so the view model and its loaded data survive view
     * recreation and configuration changes.
     */
    private val viewModel: MyBusinessViewModel by viewModels {
        MyBusinessViewModel(MJsonRepository(), MLocalRepository()).createFactory()
    }
    private lateinit var adapter: MRecyclerViewAdapter<CCMyBusiness>
    /**
     * Reading this before onViewCreated initializes the adapter throws
     * UninitializedPropertyAccessException.
     */
    val businessAdapter: MRecyclerViewAdapter<CCMyBusiness> get() = adapter
    private var functionalityId: Long? = null
    private var functionalityName: String = ""

    companion object {

        // Defaults
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun navigateToView(fragment: CCMyBusinessFragment, navigationId: Int, bundle: Bundle?) {
            // A failed navigation is logged and swallowed, so the screen just stays where it is.
            try {
                fragment.navigation.goToView(fragment.findNavController(), navigationId, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.mLog.e("$e")
            }
        }
    }

    fun navigateToView(navigationId: Int, bundle: Bundle?) = navigateToView(this, navigationId, bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so the ID is null only when
        // mActivityArguments itself is null. An absent key gives 0, and a load still runs with ID
        // 0.
        functionalityId = mActivityArguments?.getLong("functionality_id_arg")
        // A missing name leaves an empty title.
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding outlives the view, so re-entering the fragment reuses the same inflated
        // views instead of inflating again.
        if (!::binding.isInitialized) {
            val rootView = inflater.inflate(R.layout.fragment_cc_my_business, container, false)
            // Tracks which lookup failed. It starts as pb and switches to rvBusiness once the
            // progress bar is found, so the exception names the first missing view.
            var missingViewId = R.id.pb
            val progressBar = rootView.findViewById<MProgressBarLayout>(R.id.pb)
            if (progressBar != null) {
                missingViewId = R.id.rvBusiness
                val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvBusiness)
                if (recyclerView != null) {
                    binding = ProgressListBinding(rootView as ConstraintLayout, progressBar, recyclerView)
                    return binding!!.rootLayout
                }
            }
            val resourceName = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the functionality name
        setCustomTitle(functionalityName)

        // Observe loading states and set up components based on observations
        viewModel.myBusinesses.observe(viewLifecycleOwner, BusinessListObserver(this))
        // All four observers are registered on viewLifecycleOwner, so they are removed when the
        // view is destroyed and added again on each recreation.
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, VisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        // Avoid retrieving data every time we re-enter the fragment
        if (!::adapter.isInitialized) {
            // Setup the adapter
            adapter = BusinessAdapter(BusinessViewHolders(), NavigateByBusinessFunction(this), emptyList())
            // On later visits the existing adapter stays attached to the reused RecyclerView.
            binding!!.recyclerView.adapter = adapter
        }

        // The flag lives in the view model, so it survives view recreation. It is cleared even
        // when functionalityId is null, and then no load ever runs.
        if (viewModel.isFirstLoad) {

            // Load the data
            functionalityId?.let { id ->
                viewModel._mIsViewLoading.value = true
                // Running in viewModelScope means the load is not cancelled when the view is
                // destroyed.
                viewModel.viewModelScope.launch { viewModel.loadBusiness(id) }
            }

            // Ensure we don't load data again
            viewModel.isFirstLoad = false
        }
    }
}
