/*
 * Turns a click on the cancel control into a confirmation dialog, shown only while the fragment's
 * current request is pending.
 */
package app.coupon.dialog

import android.view.View
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

class CancelRequestClickListener(
    private val fragment: CCCouponMyTransactionFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null request or any other state makes the click do nothing.
        fragment.couponRequest.let { request ->
            if (request?.state == CCCouponRequestsEnum.PENDING.type) {
                fragment.showMessageDialog(
                    "¿Estas seguro de cancelar la solicitud?",
                    0,
                    -1,
                    true
                )
            }
        }
    }
}
