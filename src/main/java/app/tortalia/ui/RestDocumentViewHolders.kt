/*
 * Holder for a document row. bind sets up the WebView and fills the file name label. It shows the
 * file either in an embedded Google Docs viewer or inside a small HTML page with an img tag. It
 * then wires the row click through RestDocumentClickListener to the onItemClick the adapter
 * supplies.
 */
package app.tortalia.ui

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem
import com.renrotix.v4.mcore.data.remote.getNameExtDoc
import com.renrotix.v4.mcore.ui.extensions.mLoadData
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.extensions.mWebChromeClient
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RestDocumentViewHolders {
    /**
     * ===============================================================================
     * Controlador de vista:
     * ===============================================================================
     * View: row_cc_medical_rest_document.xml
     * Model: CCTortaLiaDocumentItem
     */
    inner class RestDocumentViewHolder(
        view: View,
        val onItemClick: (CCTortaLiaDocumentItem) -> Unit): MViewHolder(view),
        MViewHolder.Binder<Any>{

        private val webView: WebView = view!!.findViewById(R.id.wvFile)
        private val progressBar: ProgressBar = view!!.findViewById(R.id.pbWv)
        /**
         * Public, unlike the other views, because DocumentNameUpdater writes into it.
         */
        val nameView: TextView = view.findViewById(R.id.tvNameFile)

        override fun bind(o: Any) {o as CCTortaLiaDocumentItem
            webView.mSettingsDefault()
            webView.requestFocus()
            webView.mWebChromeClient(progressBar)
            webView.settings.setDisplayZoomControls(false)

            // The name label is filled by DocumentNameUpdater whenever getNameExtDoc calls it with
            // two strings, written as "first.second"; for example, report and pdf give report.pdf.
            o.file.getNameExtDoc(DocumentNameUpdater(this))

            // Type is compared as a string: only "1" uses the Google Docs viewer, and any other
            // value goes to the HTML image page.
            if(o.type == "1"){
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                        o.file)
            }else{
                // the file URL is escaped before it goes into the HTML attribute
                val html = "<html><body><img src=\"" + TextUtils.htmlEncode(o.file.toString()) +
                        "\" width=\"100%\" height=\"100%\"\"" + "/></body></html>"
                webView.mLoadData(html)
            }

            itemView.setOnClickListener(RestDocumentClickListener(this, o))
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaDocumentItem
        }

    }
}
