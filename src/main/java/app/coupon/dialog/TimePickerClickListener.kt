/*
 * Builds and shows a new 12-hour time picker on each click and wires its cancel, negative and
 * positive actions to separate listeners. The positive listener receives both the request fragment
 * and the picker.
 */
package app.coupon.dialog

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class TimePickerClickListener(private val fragment: CCCouponRequestFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Seleccionar hora")
            .build()
        // Cancel uses one shared INSTANCE, while the negative and positive listeners are created
        // anew for each picker.
        picker.addOnCancelListener(CouponRequestDismissListener.INSTANCE)
        picker.addOnNegativeButtonClickListener(DismissTimeClickListener(picker))
        picker.addOnPositiveButtonClickListener(TimeSetClickListener(fragment, picker))
        picker.show(fragment.requireActivity().supportFragmentManager, picker.toString())
    }
}
