/*
 * Dismisses the fragment's current date picker; CouponObserver attaches it as the picker's
 * negative-button listener.
 */
package app.coupon.dialog

import android.view.View
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class CancelDateClickListener( private val fragment: CCCouponRequestFragment ) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.datePicker.dismiss()
    }
}
