/*
 * Binds a refund document row. It sets up the row's WebView, shows the file's name and extension,
 * and either previews the file through the Google Docs viewer or renders it as an inline image. A
 * click on the row goes through RefundDocumentItemClickListener to the holder's action.
 */
package app.refund.ui

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem
import com.renrotix.v4.mcore.data.remote.getNameExtDoc
import com.renrotix.v4.mcore.ui.extensions.mLoadData
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.extensions.mWebChromeClient
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RefundDocumentHolders {
    inner class RefundDocumentViewHolder(
        private val rowView: View,
        val action: (CCRefundDocumentItem) -> Unit
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDocumentItem> {
        private val webView: WebView = rowView.findViewById(R.id.wvFile)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbWv)
        private val nameView: TextView = rowView.findViewById(R.id.tvNameFile)

        override fun bind(entity: CCRefundDocumentItem) {
            // The WebView setup runs on every bind, so a recycled row is configured again before
            // new content loads.
            webView.mSettingsDefault()
            webView.requestFocus()
            webView.mWebChromeClient(progressBar)
            webView.settings.setDisplayZoomControls(false)
            // getNameExtDoc returns the name and extension separately; the label joins them with a
            // dot, so name report and ext pdf show report.pdf.
            entity.file.getNameExtDoc { itName, ext ->
                nameView.text = "$itName.$ext"
            }

            // Type 1 entries open in the embedded Google Docs viewer, with the file value appended
            // as its url parameter. Every other type is treated as an image.
            if(entity.type == 1) {
                val url = "https://docs.google.com/gview?embedded=true&url=${entity.file}"
                webView.loadUrl(url)
            } else {
                // htmlEncode escapes characters such as quotes, ampersands and angle brackets, so
                // that the file value stays inside the src attribute.
                val src = TextUtils.htmlEncode("${entity.file}")
                val data = "<html><body><img src=\"$src\" width=\"100%\" height=\"100%\"\"/></body></html>"
                webView.mLoadData(data)
            }
            rowView.setOnClickListener(RefundDocumentItemClickListener(this@RefundDocumentViewHolder, entity))
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDocumentItem, position: Int) {}

    }
}
