/*
 * Shows one news item. onCreateView inflates the layout and gathers its progress bar, like text
 * and web view into a binding, or throws naming the first view that is missing. onViewCreated
 * reads the item id from the arguments and hands the view model's detail, like, error, loading and
 * logout streams to observer objects that receive this fragment. It then asks the view model for
 * the detail and attaches a click listener to the like text. Because onViewCreated dereferences
 * binding, onCreateView must have set it first.
 */
package com.renrotix.cajacusco.modules.news.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.ui.binding.detail.ScrollProgressWebBinding
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.news.viewmodel.MNewsViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.widget.MTextView
import com.renrotix.v4.mcore.ui.widget.MWebView
import app.news.listeners.DetailLikeClickListener
import app.news.listeners.DetailLoadingObserver
import app.news.listeners.DetailLogoutObserver
import app.news.listeners.DetailMessageErrorObserver
import app.news.listeners.DetailNewObserver
import app.news.listeners.DetailSentLikeObserver

class CCNewDetailFragment : RenrotixFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    var binding: ScrollProgressWebBinding? = null
    val viewModel: MNewsViewModel by viewModels { createFactory(MNewsViewModel(MNewRepository(), MLocalRepository())) }
    var newId: Int? = null
    var currentNew: MNew? = null

    /**
     * Takes a drawable resource id and puts that drawable in the left slot of the like text,
     * clearing the top, right and bottom slots; if getDrawable returns null, the left slot is
     * cleared too.
     */
    fun changeIconLike(like: Int) {
        val drawableTop: Drawable? = AppCompatResources.getDrawable(requireContext(), like)
        binding!!.textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_cc_new_detail, container, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.pb
        val progressBar = view.findViewById<MProgressBarLayout>(R.id.pb)
        if (progressBar != null) {
            missingId = R.id.tvLike
            val likeView = view.findViewById<MTextView>(R.id.tvLike)
            if (likeView != null) {
                missingId = R.id.wvDetail
                val webView = view.findViewById<MWebView>(R.id.wvDetail)
                if (webView != null) {
                    // The cast requires the layout root to be a NestedScrollView; any other root
                    // throws ClassCastException here.
                    val rootView = view as NestedScrollView
                    binding = ScrollProgressWebBinding(rootView, progressBar, likeView, webView)
                    return rootView
                }
            }
        }
        // missingId always holds the id of the first view that was not found; for example, if pb
        // and tvLike exist but wvDetail does not, the message names wvDetail.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so newId is 0 if arguments lack the id
        // and null only when there are no arguments.
        newId = arguments?.getInt("new_id_arg")
        setCustomTitle("Noticias")
        // Tying the observers to viewLifecycleOwner stops them when the view is destroyed, and
        // they are added again for each new view.
        viewModel.newDetail.observe(viewLifecycleOwner, DetailNewObserver(this))
        viewModel.sentLikeNew.observe(viewLifecycleOwner, DetailSentLikeObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, DetailMessageErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, DetailLoadingObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, DetailLogoutObserver(this))

        // Load New detail
        newId?.let {
            // Reached only when arguments exist; without them no detail is requested.
            viewModel.retrieveNewDetail(it)
        }

        binding!!.textView.setOnClickListener(DetailLikeClickListener(this))
    }
}
