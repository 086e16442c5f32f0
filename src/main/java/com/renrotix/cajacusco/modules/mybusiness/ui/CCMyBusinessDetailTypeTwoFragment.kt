/*
 * Fragment form of the video screen: a web view inside a constraint layout loads the link of the
 * business passed in the fragment arguments. onCreate reads the argument, onCreateView inflates
 * and binds the layout, and onViewCreated sets the fixed title. It then configures and loads the
 * web view only when a business is present.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.home.RootWebBinding
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.widget.MWebView

class CCMyBusinessDetailTypeTwoFragment: RenrotixFragment() {

    private lateinit var binding: RootWebBinding

    private var business: CCMyBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves business null. The web view then
        // loads nothing.
        business = arguments?.getSerializable("my_business_arg") as? CCMyBusiness
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_cc_my_business_detail_type_two, container, false)
        // The lookup throws with the resource name if wvVideo is absent. The cast below throws if
        // the root is not a ConstraintLayout.
        val webView = rootView.findViewById<MWebView>(R.id.wvVideo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.wvVideo))
        binding = RootWebBinding(
            rootView as ConstraintLayout,
            webView
        )
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is fixed and does not depend on the business received.
        setCustomTitle("Video Institucional")

        //If we receive a business, load its link into our web view
        business?.let { business ->
            val url = business.link
            // The defaults are applied before JavaScript is enabled, so the JavaScript setting is
            // made last.
            binding.webView.mSettingsDefault()
            binding.webView.settings.apply {
                javaScriptEnabled = true
            }
            binding.webView.loadUrl(url)
            // A WebViewClient keeps link navigations within this web view instead of handing them
            // to another app.
            binding.webView.webViewClient = WebViewClient()
        }
    }
}
