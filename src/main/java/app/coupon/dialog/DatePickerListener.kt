/*
 * Handles the date picker's confirm button: it stores the chosen date on the request fragment and
 * shows a readable form of it.
 */
package app.coupon.dialog

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC

class DatePickerListener(private val fragment: CCCouponRequestFragment) : MaterialPickerOnPositiveButtonClickListener<Long?> {

    override fun onPositiveButtonClick(selection: Long?) {
        // The selection must be non-null, or this line throws.
        val date = selection!!
        // Both strings are formatted in UTC from the same selection, a short year-month-day value
        // and a long weekday text.
        fragment.selectedDate = date.mFormatDateTimeZoneUTC("yyyy-MM-dd")
        fragment.binding!!.selectedDateText.setText(date.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy"))
    }
}
