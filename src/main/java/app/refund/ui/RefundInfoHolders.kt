/*
 * Binds a refund entry to a coloured row. The container background and the title colour come from
 * the entry's colour fields through mValidColor, and a click anywhere on the row goes through
 * RefundClickListener to goToItemView. The holder is an inner class, so it is built through a
 * RefundInfoHolders instance.
 */
package app.refund.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RefundInfoHolders {

    inner class RefundInfoViewHolder(
        private val rowView: View,
        val goToItemView: (CCRefund) -> Unit
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefund> {
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)
        private val container: ConstraintLayout = rowView.findViewById(R.id.clContainer)

        override fun bind(entity: CCRefund) {
            container.setBackgroundColor(
                entity.colorModule.mValidColor(
                    container.context
                )
            )
            titleView.setTextColor(
                entity.colorTitle.mValidColor(
                    titleView.context
                )
            )
            titleView.text = entity.title
            // The listener is replaced on each bind, so a recycled row reports the refund it now
            // shows.
            rowView.setOnClickListener(RefundClickListener(this@RefundInfoViewHolder, entity))
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefund, position: Int) {}
    }
}
