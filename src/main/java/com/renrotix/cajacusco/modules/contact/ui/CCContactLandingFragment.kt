/*
 * Lists the contact categories of one functionality, whose id and name come from the host
 * activity's arguments. The view model is built on a JSON and a local repository, and it reports
 * categories, errors, loading and logout through LiveData, with each observer given this fragment.
 * The list and the load are set up in onViewCreated only while the view model's loaded flag is
 * true, and the flag is then cleared.
 */
package com.renrotix.cajacusco.modules.contact.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.client.main.modules.contact.databinding.FragmentCcContactLandingBinding
import contact.observers.CategoriesObserver
import contact.observers.CategorySelectedHandler
import contact.observers.ErrorObserver
import contact.observers.LoadingVisibilityObserver
import contact.observers.SignOffObserver
import app.contacts.ui.CategoryAdapter
import app.contacts.ui.CategoryViewHolders
import app.contacts.viewmodel.ContactCategoriesViewModel

class CCContactLandingFragment : RenrotixBaseFragment() {

    lateinit var binding: FragmentCcContactLandingBinding
    private var functionalityId: Long? = null
    private var functionalityName: String = ""
    lateinit var adapter: MRecyclerViewAdapter<CCContactCategory>
    private val viewModel: ContactCategoriesViewModel by viewModels {
        ContactCategoriesViewModel(MJsonRepository(), MLocalRepository()).createFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so the id is null only when there are no
        // activity arguments; with arguments but no id, categories load for 0.
        functionalityId = mActivityArguments?.getLong("functionality_id_arg")
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept when the view is destroyed, so on later passes that skip setup, its
        // RecyclerView keeps the adapter set below.
        if (!::binding.isInitialized) {
            binding = FragmentCcContactLandingBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view gets one set, not two.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, CategoriesObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        // The list is set up and the categories are requested only once per view model
        if(viewModel.loaded) {
            val viewHolders = CategoryViewHolders()
            val itemSelectedHandler = CategorySelectedHandler(this)
            adapter = CategoryAdapter(viewHolders, itemSelectedHandler, emptyList())
            binding!!.rvCategory.adapter = adapter

            // With no id the load is skipped, but the flag below is still cleared.
            functionalityId?.let { viewModel.loadCategories(it) }
            viewModel.loaded = false
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
