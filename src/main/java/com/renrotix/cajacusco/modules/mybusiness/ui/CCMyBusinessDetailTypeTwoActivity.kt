/*
 * Opens a business's link in a web view inside an activity. The layout is inflated and shown
 * first; then the business is read from the intent extras and, if present, the web view is
 * configured and loads its link. The fixed action bar title and the back button are set whether or
 * not a business arrived.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.home.WebBinding
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.widget.MWebView

class CCMyBusinessDetailTypeTwoActivity: RenrotixActivity() {

    private lateinit var binding: WebBinding

    private var business: CCMyBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast on the root below throws if the layout's root is not a ConstraintLayout.
        val rootView = layoutInflater.inflate(R.layout.activity_cc_my_business_detail_type_two, null, false)

        val webView = rootView.findViewById<MWebView>(R.id.wvVideo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.wvVideo))

        binding = WebBinding(
            rootView as ConstraintLayout,
            webView
        )

        setContentView(binding.rootLayout)

        //If we receive a business, load its link into our web view
        business = intent.extras?.getSerializable("my_business_arg") as? CCMyBusiness
        business?.let { business ->

            val url = business.link

            // The default settings are applied first, so JavaScript, enabled just after, is the
            // last setting made.
            binding.webView.mSettingsDefault()

            binding.webView.settings.apply {
                javaScriptEnabled = true
            }

            binding.webView.loadUrl(url)
            // Setting a WebViewClient keeps page navigations inside this web view instead of
            // passing them to another app.
            binding.webView.webViewClient = WebViewClient()
        }

        setActionBarTitle("Video Institucional")

        enableBackButton()
    }
}
