/*
 * Validates the coupon request form on click and, only if every check passes, asks the view model
 * to request the coupon with the selected date and hour. Checks run in order; the first failure
 * shows its message and stops.
 */
package app.coupon.dialog

import android.view.View
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponEnum

class SubmitRequestClickListener(private val fragment: CCCouponRequestFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val isValid = when {
            // A null coupon counts as zero left and fails here; left 0 or -1 also stops with the
            // no-quantity message.
            fragment.coupon?.left ?: 0 <= 0 -> {
                fragment.showMessageBase("No tiene cantidad disponible")
                false
            }

            fragment.selectedDate.isEmpty() -> {
                fragment.showMessageBase("Ingresa fecha")
                false
            }

            // Day coupons need no hour
            fragment.selectedHour.isEmpty() && fragment.coupon?.type != CCCouponEnum.DAY.type -> {
                fragment.showMessageBase("Ingresa hora")
                false
            }

            else -> true
        }

        if (isValid) {
            // For day coupons the hour can still be empty and is passed through unchanged.
            fragment.coupon?.let { coupon ->
                fragment.viewModel.requestCoupon(
                    coupon.id,
                    date = fragment.selectedDate,
                    hour = fragment.selectedHour
                )
            }
        }
    }
}
