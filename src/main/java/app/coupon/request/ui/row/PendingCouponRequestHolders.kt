/*
 * Builds the rows of the team-request list. The inner PendingViewHolder caches its row's views
 * once, and bind fills them from a CCCouponRequest and sets new listeners. Being inner, the holder
 * is created through a PendingCouponRequestHolders instance, as the adapter does. The state label
 * and colour come from CouponStateMapper, and the date text from requestDateText.
 */
package app.coupon.request.ui.row

import android.view.View
import android.widget.TextView
import app.coupon.CouponStateMapper
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class PendingCouponRequestHolders {
    /**
     * A request of the boss's team: a tap on a denied one sends code 0 (detail); the approve and
     * deny buttons, shown while it is pending, send codes 1 and 2.
     */
    inner class PendingViewHolder(
        private val rowView: View,
        val action: (CCCouponRequest, Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<CCCouponRequest> {

        /**
         * Found once per holder and reused on every rebind of a recycled row.
         */
        private val name = rowView.findViewById<TextView>(R.id.tvName)
        private val coupon = rowView.findViewById<TextView>(R.id.tvCoupon)
        private val date = rowView.findViewById<TextView>(R.id.tvDate)
        private val state = rowView.findViewById<TextView>(R.id.tvState)
        private val approve = rowView.findViewById<View>(R.id.btApprove)
        private val deny = rowView.findViewById<View>(R.id.btDeny)

        override fun bind(entity: CCCouponRequest) {
            // Name and last name are joined with one space.
            name.text = "${entity.name} ${entity.lastname}"
            coupon.text = entity.coupon
            date.text = requestDateText(entity)
            val (label, color) = CouponStateMapper.mapState(entity.state)
            state.text = label
            state.setTextColor(rowView.context.mColor(color))
            // Both buttons share one visibility: shown only for PENDING, GONE for any other state.
            // A recycled row that showed a pending request therefore loses them.
            val pending = if (entity.state == CCCouponRequestsEnum.PENDING.type) View.VISIBLE else View.GONE
            approve.visibility = pending
            deny.visibility = pending
            // Listeners are replaced on every bind so a recycled holder acts on the request it now
            // shows, not the one it showed before.
            rowView.setOnClickListener(DeniedRequestClickListener(entity, this))
            approve.setOnClickListener(RequestAction1ClickListener(this, entity))
            deny.setOnClickListener(RequestAction2ClickListener(this, entity))
        }

        /**
         * This overload does nothing; only bind(entity) fills the row.
         */
        override fun bind(entity: CCCouponRequest, position: Int) {
        }
    }
}
