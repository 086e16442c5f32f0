package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.form.binding.CCTortaLiaDetailBinding
import app.tortalia.TortaLiaRepository
import app.tortalia.listener.DetailErrorObserver
import app.tortalia.listener.DetailItemObserver
import app.tortalia.listener.DetailSignOffObserver
import app.tortalia.listener.DetailVisibilityObserver
import app.tortalia.listener.DocumentOpenLambda
import app.tortalia.ui.RestDocumentAdapter
import app.tortalia.ui.RestDocumentViewHolders
import app.tortalia.viewmodel.TortaLiaRequestViewModel as MedicalRestViewModel

/**
 * Fragment for displaying the detail information related to a medical rest.
 * This fragment initializes and observes the view model to fetch and display rest details and associated documents.
 */
class CCTortaLiaDetailFragment : RenrotixBaseFragment() {

    // Binding for the layout of the fragment, initialized as null and set in onCreateView.
    var binding: CCTortaLiaDetailBinding? = null

    // ViewModel lazily initialized to handle data operations related to medical rests.
    private val viewModel: MedicalRestViewModel by viewModels {
        // The ViewModel is kept in this fragment's ViewModelStore, so it outlives configuration
        // changes but not the fragment itself.
        createFactory(MedicalRestViewModel(TortaLiaRepository(), MLocalRepository()))
    }

    // Item representing the medical rest details to be displayed.
    private var tortaLiaItem: CCTortaLiaItem? = null

    // Adapter for displaying a list of documents related to the medical rest.
    lateinit var adapter: MRecyclerViewAdapter<CCTortaLiaDocumentItem>

    /**
     * Called to do initial creation of the fragment.
     * Extracts the medical rest item from the arguments if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A stored value of any other Serializable type makes the cast throw
            // ClassCastException. A missing key leaves tortaLiaItem null, so no details are
            // ever requested.
            it.getSerializable("data_medical_rest_arg")?.let { data ->
                tortaLiaItem = data as CCTortaLiaItem
            }
        }
    }

    /**
     * Create the view and bind views to their values.
     * Inflates the layout and binds its views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cc_medical_rest_detail, container, false).apply {
            binding = CCTortaLiaDetailBinding.bind(this)
        }
    }

    /**
     * Called immediately after onCreateView() has returned, but before any saved state has been restored.
     * Initializes observers for live data from the ViewModel and sets up initial UI components.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers to handle data changes and error handling
        viewModel.selectedItemLiveData.observe(viewLifecycleOwner, DetailItemObserver(this))
        // The observers are tied to viewLifecycleOwner rather than the fragment, so they detach
        // when the view is destroyed and never touch a stale binding.
        viewModel.mOnMessageError.observe(viewLifecycleOwner, DetailErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, DetailVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, DetailSignOffObserver(this))

        // Set up the UI custom title and recyclerview
        setCustomTitle("Bandeja de solicitud")
        adapter = RestDocumentAdapter(RestDocumentViewHolders(), DocumentOpenLambda(this), emptyList())
        // This relies on onCreateView having set binding first; the !! throws if it is still null.
        // A fresh adapter replaces the old one each time the view is recreated.
        binding!!.rvDocument.adapter = adapter

        // Initialize the loading process if the medical rest item is not null
        tortaLiaItem?.let {
            // This runs on every view creation, including a return from the back stack, so the
            // details are fetched again each time.
            viewModel.loadItemDetails(it.id)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
