/*
 * Lists the sub-functionalities under one parent functionality. onCreate reads the parent id and
 * title from the activity arguments. onCreateView builds a DualRootListBinding once and reuses it
 * afterwards. onViewCreated sets the title, subscribes four observers to PharmacySearchViewModel
 * LiveData and, on the first load only, launches SubFunctionalityFetchCoroutine in the ViewModel
 * scope. The fetched list reaches the screen through FunctionalityListObserver, while loading,
 * error and logout states each go to their own observer. The ViewModel's isFirstLoad flag is the
 * shared state that stops the fetch from repeating when the view is rebuilt.
 */
package com.renrotix.cajacusco.modules.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.map.DualRootListBinding
import app.pharmacy.ui.FunctionalityClickHandler
import app.pharmacy.ui.FunctionalityListObserver
import app.pharmacy.ui.PharmacyErrorObserver
import app.pharmacy.ui.PharmacyLoadingObserver
import app.pharmacy.ui.PharmacySignOffObserver
import app.ui.pharmacy.adapter.FunctionalityListAdapter
import app.ui.pharmacy.adapter.FunctionalityViewHolders
import app.viewmodel.pharmacy.PharmacySearchViewModel
import app.viewmodel.pharmacy.SubFunctionalityFetchCoroutine
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.widget.MTextView
import kotlinx.coroutines.launch

class CCPharmacyFragment : RenrotixFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    //Variables
    lateinit var binding: DualRootListBinding
    lateinit var adapter: MRecyclerViewAdapter<MFunctionality>

    /**
     * Gets the ID of displaying functionality
     * and functionality title.
     */
    var functionalityId: Long? = null
    var functionalityName: String = ""

    //View Models
    private val viewModel: PharmacySearchViewModel by viewModels {
        // The ViewModel is resolved lazily on first access, which happens in onViewCreated, when
        // requireContext has a context to return.
        PharmacySearchViewModel(
            context = requireContext(),
            funcRepository = MFunctionalityRepository(),
            jsonRepository = MJsonRepository(),
            localRepository = MLocalRepository()
        ).createFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so 973L applies only when mActivityArguments
        // itself is null. Either way, functionalityId is non-null from this point on.
        functionalityId = mActivityArguments?.getLong("functionality_id_arg") ?: 973L
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding kept from an earlier view is reused, so returning from the back stack shows
        // the same views instead of inflating new ones.
        if (!this::binding.isInitialized) {
            val constraintLayout = inflater.inflate(R.layout.fragment_cc_pharmacy, container, false) as ConstraintLayout

            // Looks up a view of the layout, failing when the layout lacks it
            fun <T : View> requiredView(id: Int): T = constraintLayout.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + constraintLayout.resources.getResourceName(id))

            binding = DualRootListBinding(
                constraintLayout,
                constraintLayout,
                requiredView<MProgressBarLayout>(R.id.pb),
                requiredView<RecyclerView>(R.id.rvSubFunctionality),
                requiredView<MTextView>(R.id.tvHeaderTitle)
            )
        }

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Define custom title
        setCustomTitle(functionalityName)

        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Registering them again for each new view therefore doesn't stack duplicates.
        viewModel.let {
            it.subFunctionalitiesView.observe(viewLifecycleOwner, FunctionalityListObserver(this))
            it.mOnMessageError.observe(viewLifecycleOwner, PharmacyErrorObserver(this))
            it.mIsViewLoading.observe(viewLifecycleOwner, PharmacyLoadingObserver(this))
            it.mLogout.observe(viewLifecycleOwner, PharmacySignOffObserver(this))
        }
        // The adapter is set up once per fragment instance. isFirstLoad lives in the ViewModel, so
        // the fetch happens only once, not on every view recreation.
        if (!this::adapter.isInitialized) {
            adapter = FunctionalityListAdapter(
                mFunctionalityViewHolders = FunctionalityViewHolders(),
                functionalityClickListener = FunctionalityClickHandler(this),
                sourceList = emptyList()
            )
            binding.recyclerView.adapter = adapter
        }
        if (viewModel.isFirstLoad) {
            // functionalityId is always set by onCreate, so this block runs on the first load.
            functionalityId?.let {
                // Loading is flagged before the launch so the loading observer shows progress
                // while the coroutine runs. The coroutine lives in viewModelScope rather than in
                // the view's scope.
                viewModel._mIsViewLoading.value = true

                viewModel.viewModelScope.launch(
                    block = SubFunctionalityFetchCoroutine(
                        viewModel = viewModel,
                        idParent = it
                    )
                )
            }
            // The flag is cleared even if no id was available, so a later view creation never
            // retries the fetch.
            viewModel.isFirstLoad = false
        }
    }
}
