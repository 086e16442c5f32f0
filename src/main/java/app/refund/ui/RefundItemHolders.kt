/*
 * Binds a refund request row that shows a fixed title and the request's creation date. A click on
 * the row goes through RefundItemClickListener to the holder's action callback.
 */
package app.refund.ui

import android.view.View
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RefundItemHolders {

    inner class RefundItemViewHolder(
        private val rowView: View,
        val action: (CCRefundItem) -> Unit
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundItem> {
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)
        private val dateView: TextView = rowView.findViewById(R.id.tvDate)

        override fun bind(entity: CCRefundItem) {
            titleView.text = "Solicitud"
            // mFormatDate gets a 24-hour, year-first pattern and a day-first, 12-hour pattern with
            // an AM/PM marker for dateCreated.
            dateView.text = entity.dateCreated.mFormatDate(
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy hh:mm:ss a",
            )
            // The listener is rebuilt on each bind, so a recycled row passes its current entry to
            // action.
            rowView.setOnClickListener(RefundItemClickListener(this@RefundItemViewHolder, entity))

        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundItem, position: Int) {}
    }
}
