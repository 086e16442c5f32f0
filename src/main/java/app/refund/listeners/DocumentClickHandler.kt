/*
 * Opens a tapped refund document by passing its file field to mOpenWebPage with the detail
 * fragment's context. No other field of the item is used.
 */
package app.refund.listeners

import com.renrotix.cajacusco.modules.refund.ui.CCRefundDetailFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage

class DocumentClickHandler(
  private val fragment: CCRefundDetailFragment
) : (CCRefundDocumentItem) -> Unit {
  override fun invoke(item: CCRefundDocumentItem) {
    fragment.requireContext().mOpenWebPage(item.file)
  }
}
