/*
 * Shows the news list with category tabs. onCreateView builds the binding once and returns the
 * same root on later calls. onViewCreated attaches observers for categories, the list, likes,
 * errors, loading and logout to each new view lifecycle. Only the first onViewCreated sets the
 * title and adapter and asks the view model for categories and for news with -1. onResume calls
 * reloadNew on every resume, and a tab listener that receives this fragment is added on each
 * onViewCreated.
 */
package com.renrotix.cajacusco.modules.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.detail.TabListBinding
import app.news.list.NewsAdapter
import app.news.list.NewsViewHolders
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewCategory
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.news.viewmodel.MNewsViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.news.listeners.LandingCategoryObserver
import app.news.listeners.LandingLoadingObserver
import app.news.listeners.LandingLogoutObserver
import app.news.listeners.LandingMessageErrorObserver
import app.news.listeners.LandingNewListObserver
import app.news.listeners.LandingSentLikeObserver
import app.news.listeners.LandingTabSelectedListener
import unnamed.NewsAction

class CCNewsLandingFragment : RenrotixFragment() {
    var binding: TabListBinding? = null
    /**
     * Set only in the first onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MRecyclerViewAdapter<MNew>
    val viewModel: MNewsViewModel by viewModels { createFactory(MNewsViewModel(MNewRepository(), MLocalRepository())) }

    var selectedCategory: MNewCategory? = null
    var selectedNew: MNew? = null
    /**
     * Lives in the fragment instance rather than in the view, so it survives view recreation and
     * keeps the one-time setup below from running again.
     */
    var firstLoad = true

    companion object {
        const val defaultId = 0
    }

    var categories = mutableListOf<MNewCategory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When a binding is already present, the earlier views are returned unchanged, and the
        // recycler view keeps the adapter set on it before.
        if (binding == null) {
            val view = inflater.inflate(R.layout.fragment_cc_news_landing, container, false)
            val rootLayout = view as ConstraintLayout
            // Bind the required child views, reporting the first one that is missing
            var missingId = R.id.pb
            val progressBar = view.findViewById<MProgressBarLayout>(R.id.pb)
            if (progressBar != null) {
                missingId = R.id.rvNew
                val recyclerView = view.findViewById<RecyclerView>(R.id.rvNew)
                if (recyclerView != null) {
                    missingId = R.id.tlCategories
                    val tabLayout = view.findViewById<TabLayout>(R.id.tlCategories)
                    if (tabLayout != null) {
                        // The root layout is passed twice, once as the binding's root and once as
                        // its layout field.
                        binding = TabListBinding(rootLayout, rootLayout, progressBar, recyclerView, tabLayout)
                        return binding!!.rootLayout
                    }
                }
            }
            // missingId always holds the first absent id; for example, if pb and rvNew exist but
            // tlCategories does not, the message names tlCategories.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryList.observe(viewLifecycleOwner, LandingCategoryObserver(this))
        viewModel.newList.observe(viewLifecycleOwner, LandingNewListObserver(this))
        viewModel.sentLikeNew.observe(viewLifecycleOwner, LandingSentLikeObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, LandingMessageErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LandingLoadingObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, LandingLogoutObserver(this))

        if (firstLoad) {
            setCustomTitle("Noticias")
            // The two NewsAction entries differ only in their first argument, 0 and 1, and each
            // one gets this fragment.
            adapter = NewsAdapter(NewsViewHolders(), NewsAction(0, this), NewsAction(1, this), listOf())
            binding!!.recyclerView.adapter = adapter

            // view new list
            viewModel.retrieveCategories()
            // onResume runs right after this, so reloadNew is also called on the first display.
            viewModel.retrieveNew(-1)
            firstLoad = false
        }

        // Runs on every onViewCreated, including when the cached binding's tab layout is reused.
        binding!!.tabLayout.addOnTabSelectedListener(LandingTabSelectedListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onViewCreated.
        viewModel.reloadNew()
    }
}
