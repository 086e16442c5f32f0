/*
 * Supplies rows for a list of refund detail entries whose integer type picks one of five holder
 * kinds from the shared RefundDetailHolders instance. Each entry's type becomes the RecyclerView
 * view type, and getViewHolder maps that code to a holder. Only button rows receive the action
 * callback, which they call when clicked.
 */
package app.refund.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDetail
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class RefundDetailAdapter(
    private val holder: RefundDetailHolders,
    private val action: (CCRefundDetail) -> Unit,
    list: List<CCRefundDetail>
): MRecyclerViewAdapter<CCRefundDetail>(list) {

    /**
     * Each distinct type code is its own view type, so RecyclerView reuses a holder only for rows
     * with the same code.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return item.type
    }

    override fun getLayoutId(position: Int): Int {
        return when(position) {
            2 -> R.layout.row_cc_refund_info_type_two
            3, 8, 4 -> R.layout.row_cc_refund_info_type_three
            5, 6 -> R.layout.row_cc_refund_info_type_five
            7, 9 -> R.layout.row_cc_refund_info_type_nine
            else -> R.layout.row_cc_refund_info_type_one
        }
    }

    /**
     * Codes not listed, including 1, fall through to the image holder.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            2 -> holder.RefundDetailTitleViewHolder(view)
            3, 8, 4 -> holder.RefundDetailDescriptionViewHolder(view)
            5, 6 -> holder.RefundDetailPointViewHolder(view)
            7, 9 -> holder.RefundDetailButtonViewHolder(view, action)
            else -> holder.RefundDetailImageViewHolder(view)
        }
    }
}
