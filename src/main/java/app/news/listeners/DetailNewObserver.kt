/*
 * Renders a loaded news item into the detail fragment. The item is stored as currentNew, which
 * DetailSentLikeObserver later toggles; the like count and heart icon are shown, and the HTML
 * content is loaded into the web view. An empty content string leaves the web view untouched.
 */
package app.news.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.v4.mcore.ui.extensions.mLoadData
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.extensions.mWebChromeClient
import com.renrotix.v4.mcore.ui.extensions.mWebViewClient

class DetailNewObserver(private val fragment: CCNewDetailFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? MNew)?.let { aNew ->
            fragment.currentNew = aNew
            fragment.binding!!.textView.text = "${aNew.likes}"
            fragment.binding!!.textView.visibility = View.VISIBLE
            // The icon follows isLikeAffiliate, the same flag DetailSentLikeObserver reads when it
            // flips the state.
            fragment.changeIconLike(
                if (aNew.isLikeAffiliate) R.drawable.ic_m_heart_like
                else R.drawable.ic_m_heart_dislike
            )
            aNew.content.let { insertHTML ->
                if (insertHTML.isNotEmpty()) {
                    // Default settings are applied first, so the three settings below take
                    // precedence over anything it sets.
                    fragment.binding!!.wvDetail.mSettingsDefault()
                    fragment.binding!!.wvDetail.settings.useWideViewPort = true
                    fragment.binding!!.wvDetail.settings.loadWithOverviewMode = true
                    fragment.binding!!.wvDetail.settings.displayZoomControls = false
                    fragment.binding!!.wvDetail.mWebViewClient(fragment.requireContext())
                    fragment.binding!!.wvDetail.mLoadData(insertHTML)
                    // The chrome client receives progressLayout, the same view
                    // DetailLoadingObserver shows and hides.
                    fragment.binding!!.wvDetail.mWebChromeClient(fragment.binding!!.progressLayout)
                }
            }
        }
    }
}
