/*
 * Fills the request detail screen from each non-null emitted request and keeps that request on the
 * fragment. State label, cancel button, formatted date and hour, rejection reason and hour row all
 * follow the request's state and coupon type.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import app.coupon.CouponStateMapper
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponEnum
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.extensions.mColor

class RequestDetailObserver(private val fragment: CCCouponMyTransactionFragment) :
    Observer<CCCouponRequest?> {
    override fun onChanged(request: CCCouponRequest?) {
        request?.let {
            // Stored first so CancelRequestClickListener checks the state of the request now on
            // screen.
            fragment.couponRequest = it
            fragment.binding.textCoupon.text = it.coupon

            // mapState yields a pair: first is the label text, second a colour resource resolved
            // against the context.
            val stateData = CouponStateMapper.mapState(it.state)
            with(fragment.binding.textState) {
                text = stateData.first
                setTextColor(fragment.requireContext().mColor(stateData.second))
            }

            // Only pending requests can be cancelled
            fragment.binding.buttonCancel.visibility = if (it.state == CCCouponRequestsEnum.PENDING.type)
                View.VISIBLE else View.GONE

            // Empty hour or date strings skip parsing and show blank; otherwise input like
            // 14:30:00 is shown as 02:30 PM.
            val formattedTime = if (it.hour.isNotEmpty())
                it.hour.mFormatDate("HH:mm:ss", "hh:mm a") else ""
            val formattedDate = if (it.date.isNotEmpty())
                it.date.mFormatDate("yyyy-MM-dd", "dd MMM yyyy") else ""

            fragment.binding.textDateCreate.text = if (it.dateCreate.isNotEmpty())
                it.dateCreate.mFormatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a") else ""

            fragment.binding.textDate.text = formattedDate
            fragment.binding.textHour.text = formattedTime

            // Only denied requests make the rejection label and reason text visible.
            if (it.state == CCCouponRequestsEnum.DENIED.type) {
                fragment.binding.labelReasonRejection.visibility = View.VISIBLE
                fragment.binding.textReasonRejection.visibility = View.VISIBLE
                fragment.binding.textReasonRejection.text = it.reasonRejection
            }

            // The hour row is hidden for day coupons, matching SubmitRequestClickListener, which
            // needs no hour for them.
            fragment.binding.layoutHour.visibility = if (it.type != CCCouponEnum.DAY.type)
                View.VISIBLE else View.GONE
        }
    }
}
