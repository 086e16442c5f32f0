/*
 * Shows every refund document entry with one row layout and one holder type, built from the shared
 * RefundDocumentHolders instance and given the action callback the row calls when clicked.
 */
package app.refund.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class RefundDocumentAdapter(
    private val holder: RefundDocumentHolders,
    private val action: (CCRefundDocumentItem) -> Unit,
    list: List<CCRefundDocumentItem>
): MRecyclerViewAdapter<CCRefundDocumentItem>(list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_refund_document
    }

    /**
     * viewType is ignored because every row uses the same holder.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RefundDocumentViewHolder(
            rowView = view,
            action = action
        )
    }
}
