/*
 * Fills the deny screen from a loaded coupon request and keeps that request on the fragment for
 * the later deny call. Name and coupon code are shown as they are, date and hour are reformatted
 * for display, and the hour row appears only for non-day coupons.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponEnum
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.v4.mcore.core.extensions.mFormatDate

class DenyRequestObserver(private val fragment: CCCouponDenyRequestFragment) : Observer<CCCouponRequest?> {

    override fun onChanged(coupon: CCCouponRequest?) {
        coupon?.let {
            // DenyClickListener later reads the id from this stored request.
            fragment.couponRequest = coupon
            fragment.binding!!.let {
                it.nameText.setText("${coupon.name} ${coupon.lastname}")
                it.couponText.setText(coupon.coupon)
                var hour = ""
                // An empty hour or date stays empty and is never parsed; for example, 14:30:00
                // becomes 02:30 PM.
                if(coupon.hour.isNotEmpty()){
                    hour = coupon.hour.mFormatDate("HH:mm:ss", "hh:mm a")
                }
                var date = ""
                if(coupon.date.isNotEmpty()){
                    date = coupon.date.mFormatDate("yyyy-MM-dd", "dd MMM yyyy")
                }
                it.dateText.setText(date)
                it.hourText.setText(hour)
                // Only a type equal to CCCouponEnum.DAY.type hides the hour row, and every other
                // type shows it.
                it.hourLayout.visibility = if (coupon.type == CCCouponEnum.DAY.type) View.GONE else View.VISIBLE
            }
        }
    }
}
