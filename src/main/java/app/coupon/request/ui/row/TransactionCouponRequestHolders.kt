/*
 * Builds the rows of the user's own request list and holds requestDateText, which both request row
 * holders use for the date text. TransactionViewHolder caches its views once. Its bind sets the
 * coupon, date and state texts, shows cancel only for a pending request, and sets new listeners on
 * each call.
 */
package app.coupon.request.ui.row

import android.view.View
import android.widget.TextView
import app.coupon.CouponStateMapper
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class TransactionCouponRequestHolders {
    /**
     * A request of my own: a tap on the row sends code 0 (detail), the cancel button code 1.
     */
    inner class TransactionViewHolder(
        private val rowView: View,
        val action: (CCCouponRequest, Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<CCCouponRequest> {

        /**
         * Looked up once per holder; each bind reuses them.
         */
        private val coupon = rowView.findViewById<TextView>(R.id.tvCoupon)
        private val date = rowView.findViewById<TextView>(R.id.tvDate)
        private val state = rowView.findViewById<TextView>(R.id.tvState)
        private val cancel = rowView.findViewById<View>(R.id.btCancel)

        override fun bind(entity: CCCouponRequest) {
            coupon.text = entity.coupon
            date.text = requestDateText(entity)
            val (label, color) = CouponStateMapper.mapState(entity.state)
            state.text = label
            state.setTextColor(rowView.context.mColor(color))
            // Set on every bind, so a recycled row that once showed a pending request hides cancel
            // for any other state.
            cancel.visibility = if (entity.state == CCCouponRequestsEnum.PENDING.type) View.VISIBLE else View.GONE
            // Replaced on each bind so the row and its cancel button act on the current request.
            rowView.setOnClickListener(CouponAction0ClickListener(this, entity))
            cancel.setOnClickListener(CouponAction1ClickListener(this, entity))
        }

        /**
         * Left empty; only bind(entity) fills the row.
         */
        override fun bind(entity: CCCouponRequest, position: Int) {
        }
    }
}

/** The requested date and, when there is one, the hour, e.g. "05 Mar 2026 02:30 PM". */
internal fun requestDateText(request: CCCouponRequest): String {
    // An empty date or hour is not parsed but becomes an empty part; mFormatDate converts from the
    // first pattern to the second.
    val date = if (request.date.isNotEmpty()) request.date.mFormatDate("yyyy-MM-dd", "dd MMM yyyy") else ""
    val hour = if (request.hour.isNotEmpty()) request.hour.mFormatDate("HH:mm:ss", "hh:mm a") else ""
    // trim drops the space left by an empty part: a date with no hour gives "05 Mar 2026", and
    // both empty give an empty string.
    return "$date $hour".trim()
}
