/*
 * Closes the MaterialTimePicker given at construction whenever its attached view is clicked.
 */
package app.coupon.dialog

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker

class DismissTimeClickListener ( private val materialTime: MaterialTimePicker ) : View.OnClickListener {

    override fun onClick(v: View?) {
        materialTime.dismiss()
    }
}
