/*
 * Copies the hour and minute chosen in a MaterialTimePicker into the fragment after logging the
 * raw values. The result is stored in selectedHour and written to the visible time field.
 */
package app.coupon.dialog

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment
import com.renrotix.v4.mcore.ui.extensions.mFormatNumber

class TimeSetClickListener ( private val fragment : CCCouponRequestFragment,
                             private val materialTime : MaterialTimePicker ) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.mLog.e("Time $v")
        fragment.mLog.e("Time hour ${materialTime.hour}")
        fragment.mLog.e("Time minute ${materialTime.minute}")

        val h = materialTime.hour.mFormatNumber()
        val m = materialTime.minute.mFormatNumber()

        // Built as hour:minute:00, so the seconds are always written as 00.
        val hour = "$h:$m:00"
        fragment.selectedHour = hour
        fragment.binding!!.timeField.setText(hour)
    }
}
