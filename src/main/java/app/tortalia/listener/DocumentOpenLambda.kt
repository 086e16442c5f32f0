/*
 * Opens a clicked document by passing its file URL to mOpenWebPage; requireContext() throws if the
 * fragment is no longer attached.
 */
package app.tortalia.listener

import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaDetailFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

class DocumentOpenLambda(private val fragment: CCTortaLiaDetailFragment) : (CCTortaLiaDocumentItem) -> Unit {
    override fun invoke(item: CCTortaLiaDocumentItem) {
        fragment.requireContext().mOpenWebPage(url = item.file)
    }
}
