/*
 * Opens the request fragment's shared date picker in the activity's fragment manager, tagged with
 * the picker's toString value.
 */
package app.coupon.dialog

import android.view.View
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class PickerClickListener(private val fragment: CCCouponRequestFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.datePicker.show(fragment.requireActivity().supportFragmentManager, fragment.datePicker.toString())
    }
}
