/*
 * Builds the RecyclerView adapter for rest documents, where each row shows a preview of one file
 * in a WebView. getAdapter starts the adapter empty and gives every row a view holder that carries
 * the caller's click action. On each bind the holder sets up the WebView, gets the file's name and
 * extension through getNameExtDoc, and picks how to load the preview from that extension.
 */
package com.renrotix.mmodules.tortalia.ui.adapters

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.tortalia.R
import com.renrotix.mmodules.tortalia.data.MTortaLiaDocument
import com.renrotix.v4.mcore.data.remote.getNameExtDoc
import com.renrotix.v4.mcore.ui.extensions.mLoadData
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.extensions.mWebChromeClient
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MTortaLiaDocumentAdapter {

    fun getAdapter(action: (MTortaLiaDocument) -> Unit): MRecyclerViewAdapter<MTortaLiaDocument> {
        return object :
            MRecyclerViewAdapter<MTortaLiaDocument>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_medical_rest_document
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MTortaLiaDocumentViewHolder(
                    view,
                    action
                )
            }
        }
    }

    inner class MTortaLiaDocumentViewHolder(
        private val rowView: View,
        val action: (MTortaLiaDocument) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MTortaLiaDocument> {

        private val wvFile = rowView.findViewById<WebView>(R.id.wvFile)
        private val pbWv = rowView.findViewById<ProgressBar>(R.id.pbWv)
        private val tvNameFile = rowView.findViewById<TextView>(R.id.tvNameFile)

        /**
         * The WebView is set up again on every bind, with pbWv handed to the chrome client setup
         * and zoom controls hidden.
         */
        override fun bind(entity: MTortaLiaDocument) {
            wvFile.mSettingsDefault()
            with(wvFile) {
                requestFocus()
                mWebChromeClient(pbWv)
                settings.setDisplayZoomControls(false)

            }
            // The caption is built as name.ext from the two parts the callback receives.
            entity.file.getNameExtDoc { itName, ext ->
                tvNameFile.text = "$itName.$ext"

                // The check ignores case, so "PDF" and "pdf" both take the viewer path. The file
                // reference is percent-encoded so that its own query characters stay inside the
                // viewer's url parameter.
                if (ext.equals("pdf", true)) {
                    wvFile.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(entity.file)}")
                } else {
                    // Any other extension is shown as an image. The reference is HTML-escaped into
                    // an img tag that fills the page, so a quote or ampersand in it cannot end the
                    // src attribute early.
                    val html = buildString {
                        append("<html><body><img src=\"")
                        append(TextUtils.htmlEncode(entity.file.toString()))
                        append("\" width=\"100%\" height=\"100%\"\"/></body></html>")
                    }
                    wvFile.mLoadData(html)
                }
            }

            // Set on every bind, so a recycled row reports the document it was bound to last.
            rowView.setOnClickListener {
                action(entity)
            }
        }

        /**
         * The position overload does nothing, and all work happens in the single-argument bind.
         */
        override fun bind(entity: MTortaLiaDocument, position: Int) {}
    }

}
